/* Stand-in for the ARouter runtime (com.alibaba:arouter-api), see launcher/ARouter.java: a service the router hands out. */
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
