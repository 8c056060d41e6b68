/*
 * Otto event bus shared through a lazily created static instance, carrying a Handler bound to the
 * main thread's looper.
 */
package it.bps.scrigno.helpers.features;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class MainBus extends Bus {

    public static MainBus instance;
    public Handler mainHandler = new Handler(Looper.getMainLooper());


    public static MainBus getInstance() {
        if(instance == null){
            instance = new MainBus();
        }

        return instance;
    }

}
