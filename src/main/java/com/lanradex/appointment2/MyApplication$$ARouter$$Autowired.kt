/*
 * Fills MyApplication's @Autowired adProvider field with the AdProvider service found through
 * ARouter. The cast means any target other than MyApplication throws ClassCastException.
 */
package com.lanradex.appointment2

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lanradex.router.AdProvider

class `MyApplication$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyApplication

        substitute.adProvider = ARouter.getInstance().navigation(AdProvider::class.java)
    }
}
