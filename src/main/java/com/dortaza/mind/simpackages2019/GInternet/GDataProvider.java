/*
 * The internet list is built from this type. It adds no state, so MainActivity's onItemClick reads
 * either kind through the CallDataProvider getters.
 */
package com.dortaza.mind.simpackages2019.GInternet;

import com.dortaza.mind.simpackages2019.Call.CallDataProvider;

/**
 * One internet package; it holds the same fields as a call package.
 */
public class GDataProvider extends CallDataProvider {

    public GDataProvider(String title, String detail, String validity, String volume, String price, String code) {
        super(title, detail, validity, volume, price, code);
    }
}
