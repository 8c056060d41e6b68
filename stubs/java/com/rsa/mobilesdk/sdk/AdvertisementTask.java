// Stand-in for the RSA Mobile SDK's advertising-id task (com.rsa.mobilesdk.sdk; proprietary, no public
// artifact). There is no advertising-id service here: the task finds no id.
package com.rsa.mobilesdk.sdk;

import android.content.Context;
import android.os.AsyncTask;

public class AdvertisementTask extends AsyncTask<Void, Void, String> {
    private final Context context;
    private final Object deviceData;

    public AdvertisementTask(Context context, Object deviceData) {
        this.context = context;
        this.deviceData = deviceData;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return null;
    }
}
