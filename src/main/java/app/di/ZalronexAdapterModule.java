/*
 * Holds the Zalronex RestAdapter that RestAdapterModule.provideRestAdapterZalronex assigns; the
 * field stays null if the holder is created any other way.
 */
package app.di;

import dagger.Module;

import retrofit.RestAdapter;

@Module
public class ZalronexAdapterModule {
    public RestAdapter restAdapter;
}
