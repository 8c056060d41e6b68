/*
 * Holds either a Retrofit adapter or a ZalronexAdapterModule. Each constructor sets one field and
 * leaves the other null, and the no-argument constructor leaves both null.
 */
package app.service;

import retrofit.RestAdapter;

import app.di.ZalronexAdapterModule;

public class ApiClientHolder {
    public RestAdapter restAdapter;
    public ZalronexAdapterModule restAdapterZalronexModule;


    public ApiClientHolder(){

    }
    public ApiClientHolder(RestAdapter restAdapter) {
        this.restAdapter = restAdapter;
    }
    public ApiClientHolder(ZalronexAdapterModule restAdapterZalronexModule) {
        this.restAdapterZalronexModule = restAdapterZalronexModule;
    }
}
