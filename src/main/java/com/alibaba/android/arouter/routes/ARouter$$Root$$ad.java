/*
 * Maps group name "ad" to ARouter$$Group$$ad, the class that adds the group's routes; the key must
 * match the group passed to RouteMeta.build there.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Root of module "ad", in the form arouter-compiler generates: it names the route groups. */
public class ARouter$$Root$$ad implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("ad", ARouter$$Group$$ad.class);
  }
}
