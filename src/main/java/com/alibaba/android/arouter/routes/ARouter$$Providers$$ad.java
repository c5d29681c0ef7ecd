/*
 * Registers AdProviderImpl under the full name of the AdProvider interface, so a lookup by that
 * interface type reaches the /ad/provider route in group "ad".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.lanradex.ad.AdProviderImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Providers of module "ad", in the form arouter-compiler generates: navigation(AdProvider.class)
 * looks the provider up by the interface name. */
public class ARouter$$Providers$$ad implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is a plain string, not a class reference, so renaming or moving AdProvider needs
    // this key changed too.
    providers.put("com.lanradex.router.AdProvider", RouteMeta.build(RouteType.PROVIDER, AdProviderImpl.class, "/ad/provider", "ad", null, -1, -2147483648));
  }
}
