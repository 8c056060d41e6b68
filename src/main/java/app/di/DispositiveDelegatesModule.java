/*
 * Dagger module that builds the delegate objects for each Dispositive kind. Static @Singleton
 * providers construct each concrete delegate from its managers and the LabelResolver. Four
 * unscoped instance providers switch on dispositive.ordinal() and call those static methods
 * directly to choose the detail, quick-operation, share and repeat delegates for the kind this
 * module holds. Kinds without a specific delegate get a DisposizioneDetailMapper for detail, or
 * one of the three fallback fields, whose check returns false and whose action throws. The
 * dispositive field must be set through the one-argument constructor before any instance provider
 * runs.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.features.controllare.obtemex.delegates.BollettaDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.BollettinoPostaleDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.DrateTiaDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.BonificoAgevolazioniDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.BonificoEsteroDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.BonificoFinanziamentoDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.BonificoIstantaneoDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.BonificoTesorerieDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.CbillDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.DonazioneBonificoDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.F24Delegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.GiroContoDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.JiffyDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.MavDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.PagamentoSpontaneoDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.PagamentoUtenzaDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.GarteVoDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.GarteVoModello1Delegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.RavDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.SolsaVanDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.RicaricaPayTvDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.TelsaLiaDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.VetrinaMondadoriDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.VetrinaSkilloDelegates;
import it.bps.scrigno.features.controllare.obtemex.delegates.VetrinaSpeekS1Delgates;
import it.bps.scrigno.features.controllare.obtemex.delegates.VetrinaSpeekS2Delegates;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.symerix.SymerixManager;
import it.bps.scrigno.services.dratetia.DrateTiaManager;
import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.mav.MavManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import it.bps.scrigno.services.gartevo.GarteVoManager;
import it.bps.scrigno.services.solsavan.SolsaVanManager;

import javax.inject.Singleton;

import rx.Observable;

import app.obtemex.contract.BonificoOperations;
import app.obtemex.contract.DettaglioProvider;
import app.obtemex.contract.OperazioniVelociHandler;
import app.obtemex.contract.QuietanzaOperations;
import app.obtemex.data.DisposizioneDataSource;
import app.obtemex.data.DisposizioneDetailMapper;
import app.pagare.callbacks.DisposizioneClickListener;

@Module
public class DispositiveDelegatesModule {

    /**
     * Fallback share contract. isQuietanzaAvailable() returns false, and callers must check it
     * first, because getQuietanza throws UnsupportedOperationException.
     */
    public QuietanzaOperations             defaultShareDelegate = new QuietanzaOperations() {
        @Override
        public boolean isQuietanzaAvailable() {
            return false;
        }

        @Override
        public Observable<String> getQuietanza(String documentId) {
            throw new UnsupportedOperationException();
        }
    };

    /**
     * Fallback quick-operation contract. isBonificoEnabled() is false, and
     * addBonificoOperazioneVeloce throws UnsupportedOperationException if it is called anyway.
     */
    public BonificoOperations              defaultAddToBraleZoDelegate = new BonificoOperations() {
        @Override
        public boolean isBonificoEnabled() {
            return false;
        }

        @Override
        public Observable<Boolean> addBonificoOperazioneVeloce(Disposizione disposizione) {
            throw new UnsupportedOperationException();
        }
    };

    /**
     * Fallback repeat contract. isOperazioneVeloceEnabled() returns false and addFeedback throws
     * UnsupportedOperationException, so the check has to come before the action.
     */
    public OperazioniVelociHandler    defaultRepeatDelegate= new OperazioniVelociHandler() {
        @Override
        public boolean isOperazioneVeloceEnabled() {
            return false;
        }

        @Override
        public void addFeedback(Disposizione disposizione) {
            throw new UnsupportedOperationException();
        }
    };

    /**
     * The four switch-based providers branch on this value by ordinal. With the no-argument
     * constructor it stays null, and any of those providers then throws NullPointerException at
     * dispositive.ordinal(); the static providers never read it.
     */
    public Dispositive dispositive;

    /**
     * Leaves dispositive null, so only the static providers can run from a module built this way.
     */
    public DispositiveDelegatesModule() {
    }

    /**
     * Fixes the kind for the lifetime of this module instance, so one module serves one
     * Dispositive.
     */
    public DispositiveDelegatesModule(Dispositive dispositive) {
        this.dispositive = dispositive;
    }

    @Provides
    @Singleton
    public static BollettinoPostaleDelegates provideBollettinoPostaleDelegates(
            SymerixManager symerixManager,
            LabelResolver labelResolver) {
        return new BollettinoPostaleDelegates(
                symerixManager,
                labelResolver
        );
    }

    /**
     * MavManager takes the place of DispositiveManager here. MavDelegates is also the share
     * delegate for ordinal 0.
     */
    @Provides
    @Singleton
    public static MavDelegates provideMavDelegates(
            MavManager mavManager,
            LabelResolver labelResolver) {
        return new MavDelegates(
                mavManager,
                labelResolver
        );
    }

    @Provides
    @Singleton
    public static RavDelegates provideRavDelegates(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new RavDelegates(
                dispositiveManager,
                labelResolver
        );
    }

    @Provides
    @Singleton
    public static CbillDelegates provideCbillDelegates(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new CbillDelegates(
                dispositiveManager,
                labelResolver
        );
    }

    @Provides
    @Singleton
    public static BonificoEsteroDelegates provideBonificoEsteroDelegates(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new BonificoEsteroDelegates(
                dispositiveManager,
                labelResolver
        );
    }

    /**
     * Unlike the two-argument providers, this delegate also needs BonificoManager, which goes
     * first to the constructor.
     */
    @Provides
    @Singleton
    public static BonificoTesorerieDelegates provideBonificoTesorerieDelegates(
            BonificoManager bonificoManager,
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new BonificoTesorerieDelegates(
                bonificoManager,
                dispositiveManager,
                labelResolver
        );
    }

    /**
     * The parameters list dispositiveManager before bonificoManager, but the constructor takes
     * bonificoManager first; keep each side's order when editing.
     */
    @Provides
    @Singleton
    public static BonificoIstantaneoDelegates provideBonificoIstantaneoDelegates(
            DispositiveManager dispositiveManager,
            BonificoManager bonificoManager,
            OperazioniVelociManager operazioniVelociManager,
            LabelResolver labelResolver,
            DisposizioneClickListener clickListener) {
        return new BonificoIstantaneoDelegates(
                bonificoManager,
                dispositiveManager,
                operazioniVelociManager,
                labelResolver,
                clickListener
        );
    }

    @Provides
    @Singleton
    public static BonificoFinanziamentoDelegates provideBonificoFinanziamentoDelegates(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new BonificoFinanziamentoDelegates(
                dispositiveManager,
                labelResolver
        );
    }

    /**
     * Constructor order is dispositiveManager, labelResolver, clickListener,
     * operazioniVelociManager. It differs from BonificoIstantaneoDelegates, which takes the
     * quick-operation manager third.
     */
    @Provides
    @Singleton
    public static GiroContoDelegates provideGiroContoDelegates(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver,
            DisposizioneClickListener clickListener,
            OperazioniVelociManager operazioniVelociManager) {
        return new GiroContoDelegates(
                dispositiveManager,
                labelResolver,
                clickListener,
                operazioniVelociManager
        );
    }

    @Provides
    @Singleton
    public static GarteVoModello1Delegates provideGarteVoModello1(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new GarteVoModello1Delegates(
                dispositiveManager,
                labelResolver
        );
    }

    /**
     * Needs GarteVoManager besides the common pair, passed as the third constructor argument;
     * DrateTiaDelegates below follows the same shape with DrateTiaManager.
     */
    @Provides
    @Singleton
    public static GarteVoDelegates provideGarteVoDelegates(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver,
            GarteVoManager garteVoManager) {
        return new GarteVoDelegates(
                dispositiveManager,
                labelResolver,
                garteVoManager
        );
    }

    @Provides
    @Singleton
    public static PagamentoUtenzaDelegates providePagamentoUtenza(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new PagamentoUtenzaDelegates(
                dispositiveManager,
                labelResolver
        );
    }

    @Provides
    @Singleton
    public static PagamentoSpontaneoDelegates providePagamentoSpontaneo(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new PagamentoSpontaneoDelegates(
                dispositiveManager,
                labelResolver
        );
    }

    @Provides
    @Singleton
    public static BonificoAgevolazioniDelegates provideBonificoAgevolazioni(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new BonificoAgevolazioniDelegates(
                dispositiveManager,
                labelResolver
        );
    }

    @Provides
    @Singleton
    public static BollettaDelegates provideBollettaDelegates(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new BollettaDelegates(
                dispositiveManager,
                labelResolver
        );
    }

    @Provides
    @Singleton
    public static JiffyDelegates provideJiffyDelgates(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new JiffyDelegates(
                dispositiveManager,
                labelResolver
        );
    }

    @Provides
    @Singleton
    public static DonazioneBonificoDelegates provideDonazioneBonificoDelegates(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new DonazioneBonificoDelegates(
                dispositiveManager,
                labelResolver
        );
    }

    @Provides
    @Singleton
    public static F24Delegates provideF24Delegates(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new F24Delegates(
                dispositiveManager,
                labelResolver
        );
    }

    @Provides
    @Singleton
    public static VetrinaMondadoriDelegates provideVetrinaMondadoriDelegates(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new VetrinaMondadoriDelegates(
                dispositiveManager,
                labelResolver
        );
    }

    @Provides
    @Singleton
    public static VetrinaSkilloDelegates provideVetrinaSkilloDelegates(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new VetrinaSkilloDelegates(
                dispositiveManager,
                labelResolver
        );
    }

    @Provides
    @Singleton
    public static VetrinaSpeekS1Delgates provideVetrinaSpeekS1Delegates(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new VetrinaSpeekS1Delgates(
                dispositiveManager,
                labelResolver
        );
    }

    @Provides
    @Singleton
    public static VetrinaSpeekS2Delegates provideVetrinaSpeekS2Delegates(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new VetrinaSpeekS2Delegates(
                dispositiveManager,
                labelResolver
        );
    }

    @Provides
    @Singleton
    public static DrateTiaDelegates provideDrateTiaDelegates(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver,
            DrateTiaManager drateTiaManager) {
        return new DrateTiaDelegates(
                dispositiveManager,
                labelResolver,
                drateTiaManager
        );
    }

    /**
     * Takes operazioniVelociManager second, before labelResolver. The detail, quick-operation and
     * repeat switches all return this class for ordinal 14, so it implements all three of those
     * contracts.
     */
    @Provides
    @Singleton
    public static TelsaLiaDelegates provideTelsaLiaDelegates(
            DispositiveManager dispositiveManager,
            OperazioniVelociManager operazioniVelociManager,
            LabelResolver labelResolver,
            DisposizioneClickListener clickListener) {
        return new TelsaLiaDelegates(
                dispositiveManager,
                operazioniVelociManager,
                labelResolver,
                clickListener
        );
    }

    @Provides
    @Singleton
    public static RicaricaPayTvDelegates provideRicaricaPayTvDelegates(
            DispositiveManager dispositiveManager,
            LabelResolver labelResolver) {
        return new RicaricaPayTvDelegates(
                dispositiveManager,
                labelResolver
        );
    }

    /**
     * The constructor takes solsaVanManager before labelResolver, the reverse of this
     * parameter list.
     */
    @Provides
    @Singleton
    public static SolsaVanDelegates provideSolsaVanDelegates(
            OperazioniVelociManager operazioniVelociManager,
            LabelResolver labelResolver,
            SolsaVanManager solsaVanManager,
            DisposizioneClickListener clickListener) {
        return new SolsaVanDelegates(
                operazioniVelociManager,
                solsaVanManager,
                labelResolver,
                clickListener
        );
    }

    /**
     * Despite the method name, this returns DisposizioneDataSource, the delegate for ordinals 2,
     * 3, 6 and 32. The switches return it as DettaglioProvider, BonificoOperations,
     * QuietanzaOperations and OperazioniVelociHandler, so it must implement all four. Its
     * constructor takes bonificoManager first, although the parameters list dispositiveManager
     * first.
     */
    @Provides
    @Singleton
    public static DisposizioneDataSource provideBonificoDelegates(
            DispositiveManager dispositiveManager,
            BonificoManager bonificoManager,
            OperazioniVelociManager operazioniVelociManager,
            LabelResolver labelResolver,
            DisposizioneClickListener clickListener) {
        return new DisposizioneDataSource(
                bonificoManager,
                dispositiveManager,
                operazioniVelociManager,
                labelResolver,
                clickListener
        );
    }

    /**
     * Unscoped, so each injection reruns the switch and yields a new delegate. Every class
     * returned here, DisposizioneDetailMapper included, must implement DettaglioProvider.
     */
    @Provides
    public DettaglioProvider provideDisposizioneDettaglioDelegate(
            DispositiveManager dispositiveManager,
            MavManager mavManager,
            SymerixManager symerixManager,
            BonificoManager bonificoManager,
            SolsaVanManager solsaVanManager,
            OperazioniVelociManager operazioniVelociManager,
            LabelResolver labelResolver,
            GarteVoManager garteVoManager,
            DisposizioneClickListener clickListener,
            DrateTiaManager drateTiaManager) {
        // i casi corrispondono alla posizione della dispositiva nell'enum Dispositive
        switch (dispositive.ordinal()) {
            // The branches depend on declaration order, so inserting or reordering Dispositive
            // constants maps kinds to other delegates without a compile error. All four switches
            // would then need updating together.
            case 0:
                return provideMavDelegates(mavManager, labelResolver);
            case 1:
                return provideRavDelegates(dispositiveManager, labelResolver);
            // Four ordinals share the DisposizioneDataSource class, but each call still constructs
            // a separate instance.
            case 2:
            case 3:
            case 6:
            case 32:
                return provideBonificoDelegates(
                        dispositiveManager,
                        bonificoManager,
                        operazioniVelociManager,
                        labelResolver,
                        clickListener);
            case 4:
                return provideBonificoEsteroDelegates(dispositiveManager, labelResolver);
            case 5:
                return provideBonificoTesorerieDelegates(bonificoManager, dispositiveManager, labelResolver);
            case 7:
                return provideBonificoIstantaneoDelegates(
                        dispositiveManager,
                        bonificoManager,
                        operazioniVelociManager,
                        labelResolver,
                        clickListener);
            case 8:
                return provideGiroContoDelegates(dispositiveManager, labelResolver, clickListener, operazioniVelociManager);
            case 9:
                return providePagamentoUtenza(dispositiveManager, labelResolver);
            case 10:
                return provideCbillDelegates(dispositiveManager, labelResolver);
            case 13:
                return providePagamentoSpontaneo(dispositiveManager, labelResolver);
            case 14:
                return provideTelsaLiaDelegates(dispositiveManager, operazioniVelociManager, labelResolver, clickListener);
            case 15:
                return provideDrateTiaDelegates(dispositiveManager, labelResolver, drateTiaManager);
            case 16:
                return provideBollettinoPostaleDelegates(symerixManager, labelResolver);
            // Ordinals 19, 20 and 33 share SolsaVanDelegates here. The same grouping appears in
            // the quick-operation and repeat switches, so one class serves all three contracts for
            // these kinds.
            case 19:
            case 20:
            case 33:
                return provideSolsaVanDelegates(operazioniVelociManager, labelResolver, solsaVanManager, clickListener);
            case 21:
                return provideBonificoAgevolazioni(dispositiveManager, labelResolver);
            // 22 and 23 both map to DonazioneBonificoDelegates. That class has no case in the
            // other switches, so these kinds get only the fallbacks there.
            case 22:
            case 23:
                return provideDonazioneBonificoDelegates(dispositiveManager, labelResolver);
            case 24:
                return provideJiffyDelgates(dispositiveManager, labelResolver);
            case 25:
                return provideF24Delegates(dispositiveManager, labelResolver);
            case 29:
                return provideGarteVoDelegates(dispositiveManager, labelResolver, garteVoManager);
            case 30:
                return provideGarteVoModello1(dispositiveManager, labelResolver);
            case 35:
                return provideBollettaDelegates(dispositiveManager, labelResolver);
            case 37:
                return provideVetrinaMondadoriDelegates(dispositiveManager, labelResolver);
            case 38:
                return provideVetrinaSkilloDelegates(dispositiveManager, labelResolver);
            case 39:
                return provideVetrinaSpeekS2Delegates(dispositiveManager, labelResolver);
            case 41:
                return provideBonificoFinanziamentoDelegates(dispositiveManager, labelResolver);
            // Ordinals with no case, such as 11, 12, 17 or 36, get a DisposizioneDetailMapper
            // built from the LabelResolver alone. For example, ordinal 11 gets this mapper here
            // and the three fallback fields from the other providers.
            default:
                return new DisposizioneDetailMapper(labelResolver);
        }
    }

    /**
     * Chooses the quick-operation delegate. Its case set matches provideDisposizioneRipetiDelegate
     * exactly: 2, 3, 6, 7, 8, 14, 19, 20, 32 and 33.
     */
    @Provides
    public BonificoOperations provideDisposizioneAggiungiAdOperazioneVelociDelegate(
            DispositiveManager dispositiveManager,
            BonificoManager bonificoManager,
            OperazioniVelociManager operazioniVelociManager,
            LabelResolver labelResolver,
            SolsaVanManager solsaVanManager,
            DisposizioneClickListener clickListener) {
        switch (dispositive.ordinal()) {
            case 2:
            case 3:
            case 6:
            case 32:
                return provideBonificoDelegates(dispositiveManager, bonificoManager, operazioniVelociManager, labelResolver, clickListener);
            case 7:
                return provideBonificoIstantaneoDelegates(
                        dispositiveManager,
                        bonificoManager,
                        operazioniVelociManager,
                        labelResolver,
                        clickListener);
            case 8:
                return provideGiroContoDelegates(dispositiveManager, labelResolver, clickListener, operazioniVelociManager);
            case 14:
                return provideTelsaLiaDelegates(dispositiveManager, operazioniVelociManager, labelResolver, clickListener);
            case 19:
            case 20:
            case 33:
                return provideSolsaVanDelegates(operazioniVelociManager, labelResolver, solsaVanManager, clickListener);
            // For example, ordinal 0 yields MavDelegates for detail but this fallback here, so
            // isBonificoEnabled() reports false for that kind.
            default:
                return defaultAddToBraleZoDelegate;
        }
    }

    /**
     * The share cases differ from the other switches. Ordinal 6 is absent, so it gets
     * DisposizioneDataSource for detail, quick operation and repeat but defaultShareDelegate here.
     * 8, 14, 19, 20 and 33 also fall back here, while 0, 15, 16 and 29 appear only here and in the
     * detail switch.
     */
    @Provides
    public QuietanzaOperations provideDisposizioneCondividiDelegate(
            DispositiveManager dispositiveManager,
            OperazioniVelociManager operazioniVelociManager,
            BonificoManager bonificoManager,
            MavManager mavManager,
            SymerixManager symerixManager,
            LabelResolver labelResolver,
            GarteVoManager garteVoManager,
            DrateTiaManager drateTiaManager,
            DisposizioneClickListener clickListener) {
        switch (dispositive.ordinal()) {
            case 2:
            case 3:
            case 32:
                return provideBonificoDelegates(
                        dispositiveManager,
                        bonificoManager,
                        operazioniVelociManager,
                        labelResolver,
                        clickListener);
            case 7:
                return provideBonificoIstantaneoDelegates(
                        dispositiveManager,
                        bonificoManager,
                        operazioniVelociManager,
                        labelResolver,
                        clickListener);
            // MavDelegates, BollettinoPostaleDelegates, DrateTiaDelegates and GarteVoDelegates are
            // returned both here and from the detail switch, so each implements
            // QuietanzaOperations as well as DettaglioProvider.
            case 0:
                return provideMavDelegates(mavManager, labelResolver);
            case 16:
                return provideBollettinoPostaleDelegates(symerixManager, labelResolver);
            case 15:
                return provideDrateTiaDelegates(dispositiveManager, labelResolver, drateTiaManager);
            case 29:
                return provideGarteVoDelegates(dispositiveManager, labelResolver, garteVoManager);
            default:
                return defaultShareDelegate;
        }
    }

    /**
     * Chooses the repeat delegate with the same ordinal grouping as the quick-operation switch.
     * Any other kind gets defaultRepeatDelegate.
     */
    @Provides
    public OperazioniVelociHandler provideDisposizioneRipetiDelegate(
            DispositiveManager dispositiveManager,
            BonificoManager bonificoManager,
            SolsaVanManager solsaVanManager,
            OperazioniVelociManager operazioniVelociManager,
            LabelResolver labelResolver,
            DisposizioneClickListener clickListener) {
        switch (dispositive.ordinal()) {
            case 2:
            case 3:
            case 6:
            case 32:
                return provideBonificoDelegates(
                        dispositiveManager,
                        bonificoManager,
                        operazioniVelociManager,
                        labelResolver,
                        clickListener);
            case 7:
                return provideBonificoIstantaneoDelegates(
                        dispositiveManager,
                        bonificoManager,
                        operazioniVelociManager,
                        labelResolver,
                        clickListener);
            case 8:
                return provideGiroContoDelegates(dispositiveManager, labelResolver, clickListener, operazioniVelociManager);
            case 14:
                return provideTelsaLiaDelegates(dispositiveManager, operazioniVelociManager, labelResolver, clickListener);
            case 19:
            case 20:
            case 33:
                return provideSolsaVanDelegates(operazioniVelociManager, labelResolver, solsaVanManager, clickListener);
            // Every injection from this module gets this same fallback instance, unlike the
            // branches above, which build new delegates.
            default:
                return defaultRepeatDelegate;
        }
    }

}
