package com.lanradex.appointment2.ui

import androidx.fragment.app.Fragment

/**
 * Base of the main screen's tabs.
 */
open class BaseFragment : Fragment()
