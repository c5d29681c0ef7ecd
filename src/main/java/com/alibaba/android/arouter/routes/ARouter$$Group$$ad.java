/*
 * Fills the route table for group "ad" with one provider route, /ad/provider, bound to
 * AdProviderImpl. ARouter$$Root$$ad maps the group name "ad" to this class, which is how the group
 * is found.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanradex.ad.AdProviderImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Group "ad" of the route table, in the form arouter-compiler generates for
 * {@code @Route(path = "/ad/provider")} on AdProviderImpl. */
public class ARouter$$Group$$ad implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The same RouteMeta arguments appear in ARouter$$Providers$$ad, so a change to the path or
    // class has to be made in both.
    atlas.put("/ad/provider", RouteMeta.build(RouteType.PROVIDER, AdProviderImpl.class, "/ad/provider", "ad", null, -1, -2147483648));
  }
}
