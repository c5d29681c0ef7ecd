/*
 * Forwards each click to a TabClickHandler along with the source id fixed at construction, so one
 * handler can serve several views and tell them apart by that id; the clicked view is passed on
 * unchanged.
 */
package com.lanradex.appointment2.binding.callback;

import android.view.View;

/**
 * Click listener of a data-binding layout: hands the click on to the binding with the id of its
 * source view.
 */
public final class TabClickAdapter implements View.OnClickListener {

    public interface TabClickHandler {
        void onTabClick(int sourceId, View callbackArg0);
    }

    private final TabClickHandler handler;

    private final int sourceId;

    public TabClickAdapter(TabClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg0) {
        handler.onTabClick(sourceId, callbackArg0);
    }
}
