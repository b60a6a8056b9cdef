/*
 * Declares the one call that fills a GetCare fragment's injected fields.
 */
package com.zalrelin.messenger.getcare;

public interface GetCareInjector {

    void injectGetCare(GetCare getCare);

}
