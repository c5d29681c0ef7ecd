package com.lanradex.appointment2.ui.dialog

import android.app.Activity

/**
 * A short notice: a message and one button (setMessage, setPositiveButton of AlertDialogBuilder).
 */
class TipDialog(activity: Activity) : AlertDialogBuilder(activity)
