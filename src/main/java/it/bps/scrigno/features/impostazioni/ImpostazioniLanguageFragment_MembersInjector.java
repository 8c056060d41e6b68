/*
 * Writes the three injected fields of ImpostazioniLanguageFragment. Providers passed to the
 * constructor or to create are kept and read, one get each, whenever injectMembers runs. The
 * static inject methods each set one field from a value the caller already holds, which is how the
 * fragment's onCreate uses them without an injector instance.
 */
package it.bps.scrigno.features.impostazioni;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.impostazioni.ImpostazioniManager;

import javax.inject.Provider;

import app.data.UserPreferences;
import app.data.UserSession;

public final class ImpostazioniLanguageFragment_MembersInjector implements MembersInjector<ImpostazioniLanguageFragment> {
    /**
     * One provider per injected field, each named after the field it fills.
     */
    private final Provider<ImpostazioniManager> mImpostazioniManagerProvider;

    private final Provider<UserPreferences> mSharedPreferencesManagerProvider;

    private final Provider<UserSession> dataManagerProvider;

    public ImpostazioniLanguageFragment_MembersInjector(Provider<ImpostazioniManager> mImpostazioniManagerProvider,
                                                        Provider<UserPreferences> mSharedPreferencesManagerProvider,
                                                        Provider<UserSession> dataManagerProvider) {
        this.mImpostazioniManagerProvider = mImpostazioniManagerProvider;
        this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<ImpostazioniLanguageFragment> create(Provider<ImpostazioniManager> mImpostazioniManagerProvider,
                                                                       Provider<UserPreferences> mSharedPreferencesManagerProvider,
                                                                       Provider<UserSession> dataManagerProvider) {
        // Same as calling the constructor, but returns the result typed as the MembersInjector
        // interface.
        return new ImpostazioniLanguageFragment_MembersInjector(mImpostazioniManagerProvider, mSharedPreferencesManagerProvider, dataManagerProvider);
    }

    @Override
    public void injectMembers(ImpostazioniLanguageFragment instance) {
        // Each provider is read once per call, in this order: manager, preferences, session.
        injectMImpostazioniManager(instance, mImpostazioniManagerProvider.get());
        injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }

    /**
     * The annotation string records the fully qualified field this method assigns.
     */
    @InjectedFieldSignature("it.bps.scrigno.features.impostazioni.ImpostazioniLanguageFragment.mImpostazioniManager")
    public static void injectMImpostazioniManager(ImpostazioniLanguageFragment instance, ImpostazioniManager mImpostazioniManager) {
        // Plain field assignment, so a null argument is stored as is.
        instance.mImpostazioniManager = mImpostazioniManager;
    }

    @InjectedFieldSignature("it.bps.scrigno.features.impostazioni.ImpostazioniLanguageFragment.mSharedPreferencesManager")
    public static void injectMSharedPreferencesManager(ImpostazioniLanguageFragment instance, UserPreferences mSharedPreferencesManager) {
        instance.mSharedPreferencesManager = mSharedPreferencesManager;
    }

    @InjectedFieldSignature("it.bps.scrigno.features.impostazioni.ImpostazioniLanguageFragment.dataManager")
    public static void injectDataManager(ImpostazioniLanguageFragment instance, UserSession dataManager) {
        instance.dataManager = dataManager;
    }
}
