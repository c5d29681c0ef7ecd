/*
 * Static help screen that inflates the help layout and has no view model or data loading.
 */
package com.lanradex.appointment2.ui.help

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.lanradex.appointment2.R
import com.lanradex.appointment2.ui.BaseActivity

class HelpActivity : BaseActivity() {
	
	override fun hasBackButton(): Boolean = true
	
	override fun isImmersive(): Boolean = false
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		setContentView(R.layout.help_activity)
		
		// The layout's own ivBack icon finishes the activity.
		findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
			finish()
		}
	}
}
