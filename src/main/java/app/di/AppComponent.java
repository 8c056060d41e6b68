/*
 * Builds the app-wide Dagger object graph from nine modules and injects dependencies into a fixed
 * set of fragments. Each fragment listed here is passed to one of these methods, which fills its
 * injectable fields from the module bindings. @Singleton bindings are created once per component
 * instance and then shared by every fragment injected through it. Managers come from
 * ManagerModule, adapters from the adapter modules, and screen models from ScreenModelModule,
 * which builds them on top of those managers.
 */
package app.di;

import dagger.Component;

import it.bps.scrigno.features.bonifico.RiepilogoBonificoFragment;
import it.bps.scrigno.features.common.AddInRubricaFragment;
import it.bps.scrigno.features.configurazione.ConfigurazioneInizialeFragment;
import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.features.dettaglio.DettaglioCartaFragment;
import it.bps.scrigno.features.help.ChiamaHelpFragment;
import it.bps.scrigno.features.imageprocessing.CyvarenFullCaptureFragment;
import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;
import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail.GestionePatrimonialeTitoloDetailFragment;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.features.profilo.ProfiloFragment;
import it.bps.scrigno.features.profilo.ProfiloISCFragment;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment;
import it.bps.scrigno.features.profilo.ProfiloUploadDocuments;
import it.bps.scrigno.features.profilo.ProtezioneCarteFragment;
import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment;
import it.bps.scrigno.features.rubrica.RubricaListFragment;
import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment;
import it.bps.scrigno.features.zalratec.ZalraTecFragment;
import it.bps.scrigno.helpers.dependency.KeyValuesWithActionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ViewModelModule.class,
        ManagerModule.class,
        ApiServiceModule.class,
        RestAdapterModule.class,
        ZalronexAdapterModule.class,
        CoreModule.class,
        ScreenModelModule.class,
        DispositiveDelegatesModule.class,
        KeyValuesWithActionModule.class
})
public interface AppComponent {

    // Dagger treats any void method with one fragment parameter as members-injection, so the
    // differing names (inject, injectPagareFragment, injectFragment) behave alike. Only the
    // parameter type selects which fields are filled.
    void injectRiepilogoBonificoFragment(RiepilogoBonificoFragment fragment);

    void inject(ImpostazioniAccessoFragment fragment);

    void inject(ZalraTecFragment fragment);

    void inject(ZalronexFragment fragment);

    void inject(CyvarenFullCaptureFragment fragment);

    void inject(ControllareFragment fragment);

    void inject(AddInRubricaFragment fragment);

    void inject(DettaglioCartaFragment fragment);

    void inject(RubricaModifyDetailFragment fragment);

    void inject(RubricaListFragment fragment);

    void inject(ProtezioneCarteFragment fragment);

    void inject(ProfiloFragment fragment);

    void inject(ProfiloUploadDocuments fragment);

    void inject(ProfiloStrongAuthenticationFragment fragment);

    void injectPagareFragment(PagareFragment fragment);

    void injectChiamaHelpFragment(ChiamaHelpFragment fragment);

    void injectConfigurazioneInizialeFragment(ConfigurazioneInizialeFragment fragment);

    void injectGestionePatrimonialeTitoloDetailFragment(GestionePatrimonialeTitoloDetailFragment fragment);

    void injectFragment(ProfiloISCFragment fragment);
}
