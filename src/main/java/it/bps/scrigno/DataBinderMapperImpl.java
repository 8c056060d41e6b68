/*
 * Picks the binding class to build for an inflated view, using the androidx data binding mapper
 * contract. A key from R.layout is first turned into a local number from 1 to 47 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number and builds that layout's
 * binding, but only when the view's tag equals the expected "layout/<name>_0" string. getLayoutId
 * answers the reverse question, from a tag string to a layout key, through LayoutTagMap.
 * convertBrIdToString turns integer ids 0 to 120 into names through BrIdNames, and
 * collectDependencies hands one extra mapper to the library. All tables are static and filled
 * once, and the constants, lookup entries, tag entries and switch cases each cover the same 47
 * layouts.
 */
package it.bps.scrigno;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;



import app.databinding.JalveLixBindingImpl;
import app.databinding.OperazioniVelociBindingImpl;
import app.databinding.RicaricheRicorrentiContainerBindingImpl;
import app.databinding.ContoDiDepositoBindingImpl;
import app.databinding.ContiDepositoFullscreenListBindingImpl;
import app.databinding.DepositoTitoliBindingImpl;
import app.databinding.MovimentiDepositoTitoliBindingImpl;
import app.databinding.ObteMexBinding;
import app.databinding.RelativeLayoutBinding;
import app.databinding.FilterBinding;
import app.databinding.GestionePatrimonialeBindingImpl;
import app.databinding.FragmentGestionePatrimonialeMultilineaBindingImpl;
import app.databinding.TitoloDetailBinding;
import app.databinding.KeyValueListWithActionBindingImpl;
import app.databinding.OrdiniInEssereBindingImpl;
import app.databinding.PortfolioTitoliDepositiBinding;
import app.databinding.PortafoglioTitoliGPBindingImpl;
import app.databinding.SolsaVanBindingImpl;
import app.databinding.RicorrenzaDetailBindingImpl;
import app.databinding.RicorrenzaListBindingImpl;
import app.databinding.RicorrenzaDeleteRiepilogoBinding;
import app.databinding.ItemBullettedStringBindingImpl;
import app.databinding.ComposizioneGeneraleItemBinding;
import app.databinding.ContoDepositoItemBindingImpl;
import app.databinding.ItemContoDepositoNumberBindingImpl;
import app.databinding.DisposizioneLabelBindingImpl;
import app.databinding.FondiRapportiSelectBindingImpl;
import app.databinding.InvestmentLabelBindingImpl;
import app.databinding.LabelBinding;
import app.databinding.MovimentoBindingImpl;
import app.databinding.OrdineInEssereItemBinding;
import app.databinding.DepositoTitoliItemBinding;
import app.databinding.TitoloInvestimentoItemBinding;
import app.databinding.FondiRapportiSelectItemBinding;
import app.databinding.RicorrenzaItemBinding;
import app.databinding.KeyValueItemBindingImpl;
import app.databinding.RiepilogoDeleteFooterBindingImpl;
import app.databinding.RiepilogoFooterBindingImpl;
import app.databinding.RiepilogoBindingImpl;
import app.databinding.TaglioItemBindingImpl;
import app.databinding.TimeSpanFilterBindingImpl;
import app.databinding.TitoloDepositoItemBinding;
import app.databinding.OperazioniVelociItemBindingImpl;
import app.databinding.PartialLabelTotaleFondoBindingImpl;
import app.databinding.VisibilityBinding;
import app.databinding.PartialTitleWithBackBinding;
import app.databinding.FlagBinding;

/**
 * Has no instance fields, so every instance gives the same answers; all mapping data lives in the
 * static table below and in the two nested holder classes. Unknown layout keys and unknown tags
 * give null or 0 rather than an exception; only a known layout whose view has a missing or
 * mismatched tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as "layout not handled here". A constant set to 0 would make
   * its layout unreachable through the switch.
   */
  private static final int LAYOUT_ACTIVITYINVESTIREEPROTEGGERE = 1;

  private static final int LAYOUT_ACTIVITYOPERAZIONIVELOCIVIEW = 2;

  private static final int LAYOUT_ACTIVITYRICARICHERICORRENTI = 3;

  private static final int LAYOUT_FRAGMENTCONTIDEPOSITO = 4;

  private static final int LAYOUT_FRAGMENTCONTIDEPOSITOLIST = 5;

  private static final int LAYOUT_FRAGMENTDEPOSITOTITOLI = 6;

  private static final int LAYOUT_FRAGMENTDEPOSITOTITOLIMOVIMENTI = 7;

  private static final int LAYOUT_FRAGMENTDETTAGLIODISPOSIZIONE = 8;

  private static final int LAYOUT_FRAGMENTELIMINAOPERAZIONEVELOCE = 9;

  private static final int LAYOUT_FRAGMENTFILTER = 10;

  private static final int LAYOUT_FRAGMENTGESTIONEPATRIMONIALE = 11;

  private static final int LAYOUT_FRAGMENTGESTIONEPATRIMONIALEMULTILINEA = 12;

  private static final int LAYOUT_FRAGMENTGESTIONEPATRIMONIALETITOLODETAIL = 13;

  private static final int LAYOUT_FRAGMENTINVESTIREEPROTEGGERE = 14;

  private static final int LAYOUT_FRAGMENTKEYVALUELISTWITHACTION = 15;

  private static final int LAYOUT_FRAGMENTORDINIINESSERE = 16;

  private static final int LAYOUT_FRAGMENTPORTAFOGLIOTITOLIDEPOSITI = 17;

  private static final int LAYOUT_FRAGMENTPORTAFOGLIOTITOLIGP = 18;

  private static final int LAYOUT_FRAGMENTRICARICACARTE = 19;

  private static final int LAYOUT_FRAGMENTRICORRENZADETAIL = 20;

  private static final int LAYOUT_FRAGMENTRICORRENZALIST = 21;

  private static final int LAYOUT_FRAGMENTRIEPILOGO = 22;

  private static final int LAYOUT_ITEMBULLETTEDSTRING = 23;

  private static final int LAYOUT_ITEMCOMPOSIZIONEGENERALE = 24;

  private static final int LAYOUT_ITEMCONTODEPOSITO = 25;

  private static final int LAYOUT_ITEMCONTODEPOSITONUMBER = 26;

  private static final int LAYOUT_ITEMDISPOSIZIONEDETAILLABEL = 27;

  private static final int LAYOUT_ITEMFONDOTYPE = 28;

  private static final int LAYOUT_ITEMINVESTMENT = 29;

  private static final int LAYOUT_ITEMLABEL = 30;

  private static final int LAYOUT_ITEMMOVIMENTODEPOSITOTITOLI = 31;

  private static final int LAYOUT_ITEMORDINEINESSERE = 32;

  private static final int LAYOUT_ITEMPORTAFOGLIO = 33;

  private static final int LAYOUT_ITEMPORTAFOGLIOTITOLO = 34;

  private static final int LAYOUT_ITEMRAPPORTOPERFONDO = 35;

  private static final int LAYOUT_ITEMRICORRENZA = 36;

  private static final int LAYOUT_ITEMRIEPILOGO = 37;

  private static final int LAYOUT_ITEMRIEPILOGOFOOTERCONFERMA = 38;

  private static final int LAYOUT_ITEMRIEPILOGOFOOTEROK = 39;

  private static final int LAYOUT_ITEMRIEPILOGOOPERATIONRESULT = 40;

  private static final int LAYOUT_ITEMTAGLIORICARICACARTA = 41;

  private static final int LAYOUT_ITEMTIMESPANFILTER = 42;

  private static final int LAYOUT_ITEMTITOLODEPOSITOTITOLI = 43;

  private static final int LAYOUT_OPERAZIONIVELOCIITEM = 44;

  private static final int LAYOUT_PARTIALLABELTOTALEFONDO = 45;

  private static final int LAYOUT_PARTIALPROGRESSBAR = 46;

  /**
   * This is the highest local number, and it equals the layout count, 47. That count is also the
   * initial capacity of INTERNAL_LAYOUT_ID_LOOKUP and tagToLayoutId. A new layout would take 48
   * and needs a lookup entry, a tag entry, a switch case and both capacities raised.
   */
  private static final int LAYOUT_PARTIALTITLEWITHBACK = 47;

  /**
   * Maps each R.layout key to its local number, 1 to 47. It is filled by the static block below
   * when the outer class is initialised, so it is complete before any instance exists to call
   * getDataBinder. The capacity 47 matches the number of put calls.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Constant names and layout names need not match word for word: the key
    // activity_garsavex_e_proteggere maps to LAYOUT_ACTIVITYINVESTIREEPROTEGGERE, value 1, and the
    // switch case for 1 checks "layout/activity_garsavex_e_proteggere_0". The numeric value is
    // what ties the entry, the case and the tag together, not the spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_garsavex_e_proteggere, LAYOUT_ACTIVITYINVESTIREEPROTEGGERE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operazioni_veloci_view, LAYOUT_ACTIVITYOPERAZIONIVELOCIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ricariche_ricorrenti, LAYOUT_ACTIVITYRICARICHERICORRENTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conti_deposito, LAYOUT_FRAGMENTCONTIDEPOSITO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conti_deposito_list, LAYOUT_FRAGMENTCONTIDEPOSITOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposito_titoli, LAYOUT_FRAGMENTDEPOSITOTITOLI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposito_titoli_movimenti, LAYOUT_FRAGMENTDEPOSITOTITOLIMOVIMENTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dettaglio_disposizione, LAYOUT_FRAGMENTDETTAGLIODISPOSIZIONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elimina_operazione_veloce, LAYOUT_FRAGMENTELIMINAOPERAZIONEVELOCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gestione_patrimoniale, LAYOUT_FRAGMENTGESTIONEPATRIMONIALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gestione_patrimoniale_multilinea, LAYOUT_FRAGMENTGESTIONEPATRIMONIALEMULTILINEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gestione_patrimoniale_titolo_detail, LAYOUT_FRAGMENTGESTIONEPATRIMONIALETITOLODETAIL);
    // The fragment layout with the garsavex_e_proteggere stem gets its own number, 14, separate
    // from the activity layout's 1. The two are therefore checked against different tags and built
    // as different binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_garsavex_e_proteggere, LAYOUT_FRAGMENTINVESTIREEPROTEGGERE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_value_list_with_action, LAYOUT_FRAGMENTKEYVALUELISTWITHACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ordini_in_essere, LAYOUT_FRAGMENTORDINIINESSERE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portafoglio_titoli_depositi, LAYOUT_FRAGMENTPORTAFOGLIOTITOLIDEPOSITI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portafoglio_titoli_gp, LAYOUT_FRAGMENTPORTAFOGLIOTITOLIGP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ricarica_carte, LAYOUT_FRAGMENTRICARICACARTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ricorrenza_detail, LAYOUT_FRAGMENTRICORRENZADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ricorrenza_list, LAYOUT_FRAGMENTRICORRENZALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_riepilogo, LAYOUT_FRAGMENTRIEPILOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bulletted_string, LAYOUT_ITEMBULLETTEDSTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_composizione_generale, LAYOUT_ITEMCOMPOSIZIONEGENERALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conto_deposito, LAYOUT_ITEMCONTODEPOSITO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conto_deposito_number, LAYOUT_ITEMCONTODEPOSITONUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_disposizione_detail_label, LAYOUT_ITEMDISPOSIZIONEDETAILLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fondo_type, LAYOUT_ITEMFONDOTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_investment, LAYOUT_ITEMINVESTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label, LAYOUT_ITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movimento_deposito_titoli, LAYOUT_ITEMMOVIMENTODEPOSITOTITOLI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ordine_in_essere, LAYOUT_ITEMORDINEINESSERE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_portafoglio, LAYOUT_ITEMPORTAFOGLIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_portafoglio_titolo, LAYOUT_ITEMPORTAFOGLIOTITOLO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rapporto_per_fondo, LAYOUT_ITEMRAPPORTOPERFONDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ricorrenza, LAYOUT_ITEMRICORRENZA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_riepilogo, LAYOUT_ITEMRIEPILOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_riepilogo_footer_conferma, LAYOUT_ITEMRIEPILOGOFOOTERCONFERMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_riepilogo_footer_ok, LAYOUT_ITEMRIEPILOGOFOOTEROK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_riepilogo_operation_result, LAYOUT_ITEMRIEPILOGOOPERATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taglio_ricarica_carta, LAYOUT_ITEMTAGLIORICARICACARTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timespan_filter, LAYOUT_ITEMTIMESPANFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_titolo_deposito_titoli, LAYOUT_ITEMTITOLODEPOSITOTITOLI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operazioni_veloci_item, LAYOUT_OPERAZIONIVELOCIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_label_totale_fondo, LAYOUT_PARTIALLABELTOTALEFONDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_progress_bar, LAYOUT_PARTIALPROGRESSBAR);
    // This is the last of 47 entries, one per constant, and each key here also has a tag in
    // LayoutTagMap made of the same layout name plus "_0". A layout key left out of this table
    // makes getDataBinder return null for its views even when their tag is correct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_title_with_back, LAYOUT_PARTIALTITLEWITHBACK);
  }

  /**
   * Keeps the tag table in its own holder class, so it is built only when the class is first
   * touched; in this file that happens on the first getLayoutId call that passes a non-null tag.
   */
  public static class LayoutTagMap {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are the same
     * R.layout keys used in INTERNAL_LAYOUT_ID_LOOKUP. For example, "layout/item_label_0" maps to
     * R.layout.item_label, which the other table maps to local number 30.
     */
    public static final HashMap<String, Integer> tagToLayoutId;
    static {
      // Sized for exactly the 47 tags put below, the same count as the layout constants and the
      // lookup entries.
      tagToLayoutId = new HashMap<>(47);
      // Every key has the form "layout/" + layout name + "_0", and the same literal appears in the
      // matching case of getDataBinder. Editing a tag in one place but not the other makes
      // getLayoutId and getDataBinder disagree about which tag a layout has.
      tagToLayoutId.put("layout/activity_garsavex_e_proteggere_0", R.layout.activity_garsavex_e_proteggere);
      tagToLayoutId.put("layout/activity_operazioni_veloci_view_0", R.layout.activity_operazioni_veloci_view);
      tagToLayoutId.put("layout/activity_ricariche_ricorrenti_0", R.layout.activity_ricariche_ricorrenti);
      tagToLayoutId.put("layout/fragment_conti_deposito_0", R.layout.fragment_conti_deposito);
      tagToLayoutId.put("layout/fragment_conti_deposito_list_0", R.layout.fragment_conti_deposito_list);
      tagToLayoutId.put("layout/fragment_deposito_titoli_0", R.layout.fragment_deposito_titoli);
      tagToLayoutId.put("layout/fragment_deposito_titoli_movimenti_0", R.layout.fragment_deposito_titoli_movimenti);
      tagToLayoutId.put("layout/fragment_dettaglio_disposizione_0", R.layout.fragment_dettaglio_disposizione);
      tagToLayoutId.put("layout/fragment_elimina_operazione_veloce_0", R.layout.fragment_elimina_operazione_veloce);
      tagToLayoutId.put("layout/fragment_filter_0", R.layout.fragment_filter);
      tagToLayoutId.put("layout/fragment_gestione_patrimoniale_0", R.layout.fragment_gestione_patrimoniale);
      tagToLayoutId.put("layout/fragment_gestione_patrimoniale_multilinea_0", R.layout.fragment_gestione_patrimoniale_multilinea);
      tagToLayoutId.put("layout/fragment_gestione_patrimoniale_titolo_detail_0", R.layout.fragment_gestione_patrimoniale_titolo_detail);
      tagToLayoutId.put("layout/fragment_garsavex_e_proteggere_0", R.layout.fragment_garsavex_e_proteggere);
      tagToLayoutId.put("layout/fragment_key_value_list_with_action_0", R.layout.fragment_key_value_list_with_action);
      tagToLayoutId.put("layout/fragment_ordini_in_essere_0", R.layout.fragment_ordini_in_essere);
      tagToLayoutId.put("layout/fragment_portafoglio_titoli_depositi_0", R.layout.fragment_portafoglio_titoli_depositi);
      tagToLayoutId.put("layout/fragment_portafoglio_titoli_gp_0", R.layout.fragment_portafoglio_titoli_gp);
      tagToLayoutId.put("layout/fragment_ricarica_carte_0", R.layout.fragment_ricarica_carte);
      tagToLayoutId.put("layout/fragment_ricorrenza_detail_0", R.layout.fragment_ricorrenza_detail);
      tagToLayoutId.put("layout/fragment_ricorrenza_list_0", R.layout.fragment_ricorrenza_list);
      tagToLayoutId.put("layout/fragment_riepilogo_0", R.layout.fragment_riepilogo);
      tagToLayoutId.put("layout/item_bulletted_string_0", R.layout.item_bulletted_string);
      tagToLayoutId.put("layout/item_composizione_generale_0", R.layout.item_composizione_generale);
      tagToLayoutId.put("layout/item_conto_deposito_0", R.layout.item_conto_deposito);
      tagToLayoutId.put("layout/item_conto_deposito_number_0", R.layout.item_conto_deposito_number);
      tagToLayoutId.put("layout/item_disposizione_detail_label_0", R.layout.item_disposizione_detail_label);
      tagToLayoutId.put("layout/item_fondo_type_0", R.layout.item_fondo_type);
      tagToLayoutId.put("layout/item_investment_0", R.layout.item_investment);
      tagToLayoutId.put("layout/item_label_0", R.layout.item_label);
      tagToLayoutId.put("layout/item_movimento_deposito_titoli_0", R.layout.item_movimento_deposito_titoli);
      tagToLayoutId.put("layout/item_ordine_in_essere_0", R.layout.item_ordine_in_essere);
      tagToLayoutId.put("layout/item_portafoglio_0", R.layout.item_portafoglio);
      tagToLayoutId.put("layout/item_portafoglio_titolo_0", R.layout.item_portafoglio_titolo);
      tagToLayoutId.put("layout/item_rapporto_per_fondo_0", R.layout.item_rapporto_per_fondo);
      tagToLayoutId.put("layout/item_ricorrenza_0", R.layout.item_ricorrenza);
      tagToLayoutId.put("layout/item_riepilogo_0", R.layout.item_riepilogo);
      tagToLayoutId.put("layout/item_riepilogo_footer_conferma_0", R.layout.item_riepilogo_footer_conferma);
      tagToLayoutId.put("layout/item_riepilogo_footer_ok_0", R.layout.item_riepilogo_footer_ok);
      tagToLayoutId.put("layout/item_riepilogo_operation_result_0", R.layout.item_riepilogo_operation_result);
      tagToLayoutId.put("layout/item_taglio_ricarica_carta_0", R.layout.item_taglio_ricarica_carta);
      tagToLayoutId.put("layout/item_timespan_filter_0", R.layout.item_timespan_filter);
      tagToLayoutId.put("layout/item_titolo_deposito_titoli_0", R.layout.item_titolo_deposito_titoli);
      tagToLayoutId.put("layout/operazioni_veloci_item_0", R.layout.operazioni_veloci_item);
      tagToLayoutId.put("layout/partial_label_totale_fondo_0", R.layout.partial_label_totale_fondo);
      tagToLayoutId.put("layout/partial_progress_bar_0", R.layout.partial_progress_bar);
      tagToLayoutId.put("layout/partial_title_with_back_0", R.layout.partial_title_with_back);
    }

    /**
     * The private constructor keeps the holder from being instantiated; only its static field is
     * meant for use.
     */
    private LayoutTagMap() {}
  }

  /**
   * Returns a new list on each call holding one new mapper from the androidx baseAdapters package,
   * so the data binding library is offered that mapper alongside this one. This mapper adds
   * nothing else to the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a view in three steps: translate layoutId to a local number, require a tag on the
   * view, then compare the tag with the one string expected for that number and construct the
   * binding on a match. Null means layoutId is none of this mapper's 47 layouts. A tag problem on
   * a known layout throws instead, so a caller can tell "not mine" from "mine but mistagged".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key never put, so any layoutId outside the table,
    // including 0 itself, gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Stored values run from 1 to 47, so this test is true exactly for the handled layouts. For
    // any other layout the method goes straight to the final null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views of other layouts
      // need not carry a tag.
      final Object tag = view.getTag();
      // A null tag on a known layout throws RuntimeException, unlike a wrong tag, which throws
      // IllegalArgumentException. A caller that catches only IllegalArgumentException will not
      // catch this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each local number from 1 to 47 has its own case, and every case either returns or throws.
      // Control therefore leaves the switch only through a case, and there is no default branch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINVESTIREEPROTEGGERE: {
          if ("layout/activity_garsavex_e_proteggere_0".equals(tag)) {
            return new FlagBinding(bindingComponent, view);
          }
          // Reached only when the layout is known and the view has a tag, but not this layout's
          // tag. For example, a view tagged "layout/fragment_filter_0" passed with
          // R.layout.activity_garsavex_e_proteggere ends here.
          throw new IllegalArgumentException("The tag for activity_garsavex_e_proteggere is invalid. Received: " + tag);
        }
        // The test is "literal".equals(tag), so a tag that is not a String, or a String that
        // differs in any character, fails and throws. The literal must stay equal to this layout's
        // key in tagToLayoutId.
        case  LAYOUT_ACTIVITYOPERAZIONIVELOCIVIEW: {
          if ("layout/activity_operazioni_veloci_view_0".equals(tag)) {
            return new OperazioniVelociBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_operazioni_veloci_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRICARICHERICORRENTI: {
          if ("layout/activity_ricariche_ricorrenti_0".equals(tag)) {
            return new RicaricheRicorrentiContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ricariche_ricorrenti is invalid. Received: " + tag);
        }
        // Matching is exact, not by prefix. A view tagged "layout/fragment_conti_deposito_list_0"
        // passed with R.layout.fragment_conti_deposito lands here, fails equals and throws; it
        // does not get a ContoDiDepositoBindingImpl.
        case  LAYOUT_FRAGMENTCONTIDEPOSITO: {
          if ("layout/fragment_conti_deposito_0".equals(tag)) {
            return new ContoDiDepositoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conti_deposito is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTIDEPOSITOLIST: {
          if ("layout/fragment_conti_deposito_list_0".equals(tag)) {
            return new ContiDepositoFullscreenListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conti_deposito_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSITOTITOLI: {
          if ("layout/fragment_deposito_titoli_0".equals(tag)) {
            return new DepositoTitoliBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposito_titoli is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSITOTITOLIMOVIMENTI: {
          if ("layout/fragment_deposito_titoli_movimenti_0".equals(tag)) {
            return new MovimentiDepositoTitoliBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposito_titoli_movimenti is invalid. Received: " + tag);
        }
        // Only this case ties ObteMexBinding to fragment_dettaglio_disposizione, through local
        // number 8. Swapping the return lines of two cases would build the wrong binding for views
        // whose tags still pass the check.
        case  LAYOUT_FRAGMENTDETTAGLIODISPOSIZIONE: {
          if ("layout/fragment_dettaglio_disposizione_0".equals(tag)) {
            return new ObteMexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dettaglio_disposizione is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTELIMINAOPERAZIONEVELOCE: {
          if ("layout/fragment_elimina_operazione_veloce_0".equals(tag)) {
            return new RelativeLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_elimina_operazione_veloce is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTER: {
          if ("layout/fragment_filter_0".equals(tag)) {
            return new FilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        // Three layouts share the gestione_patrimoniale stem, at numbers 11, 12 and 13, each with
        // its own case and tag. A multilinea or titolo_detail view passed under number 11's layout
        // key therefore throws rather than binding as the plain layout.
        case  LAYOUT_FRAGMENTGESTIONEPATRIMONIALE: {
          if ("layout/fragment_gestione_patrimoniale_0".equals(tag)) {
            return new GestionePatrimonialeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gestione_patrimoniale is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGESTIONEPATRIMONIALEMULTILINEA: {
          if ("layout/fragment_gestione_patrimoniale_multilinea_0".equals(tag)) {
            return new FragmentGestionePatrimonialeMultilineaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gestione_patrimoniale_multilinea is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGESTIONEPATRIMONIALETITOLODETAIL: {
          if ("layout/fragment_gestione_patrimoniale_titolo_detail_0".equals(tag)) {
            return new TitoloDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gestione_patrimoniale_titolo_detail is invalid. Received: " + tag);
        }
        // Number 14 is the fragment variant of garsavex_e_proteggere. A view carrying the activity
        // variant's tag, "layout/activity_garsavex_e_proteggere_0", fails here even though both
        // layout names share the stem.
        case  LAYOUT_FRAGMENTINVESTIREEPROTEGGERE: {
          if ("layout/fragment_garsavex_e_proteggere_0".equals(tag)) {
            return new JalveLixBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_garsavex_e_proteggere is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYVALUELISTWITHACTION: {
          if ("layout/fragment_key_value_list_with_action_0".equals(tag)) {
            return new KeyValueListWithActionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_key_value_list_with_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDINIINESSERE: {
          if ("layout/fragment_ordini_in_essere_0".equals(tag)) {
            return new OrdiniInEssereBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ordini_in_essere is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPORTAFOGLIOTITOLIDEPOSITI: {
          if ("layout/fragment_portafoglio_titoli_depositi_0".equals(tag)) {
            return new PortfolioTitoliDepositiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_portafoglio_titoli_depositi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPORTAFOGLIOTITOLIGP: {
          if ("layout/fragment_portafoglio_titoli_gp_0".equals(tag)) {
            return new PortafoglioTitoliGPBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_portafoglio_titoli_gp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRICARICACARTE: {
          if ("layout/fragment_ricarica_carte_0".equals(tag)) {
            return new SolsaVanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ricarica_carte is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRICORRENZADETAIL: {
          if ("layout/fragment_ricorrenza_detail_0".equals(tag)) {
            return new RicorrenzaDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ricorrenza_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRICORRENZALIST: {
          if ("layout/fragment_ricorrenza_list_0".equals(tag)) {
            return new RicorrenzaListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ricorrenza_list is invalid. Received: " + tag);
        }
        // fragment_riepilogo builds RicorrenzaDeleteRiepilogoBinding. The item_riepilogo layouts,
        // numbers 37 to 40, have their own cases further down and are never reached from this one.
        case  LAYOUT_FRAGMENTRIEPILOGO: {
          if ("layout/fragment_riepilogo_0".equals(tag)) {
            return new RicorrenzaDeleteRiepilogoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_riepilogo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBULLETTEDSTRING: {
          if ("layout/item_bulletted_string_0".equals(tag)) {
            return new ItemBullettedStringBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bulletted_string is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPOSIZIONEGENERALE: {
          if ("layout/item_composizione_generale_0".equals(tag)) {
            return new ComposizioneGeneraleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_composizione_generale is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTODEPOSITO: {
          if ("layout/item_conto_deposito_0".equals(tag)) {
            return new ContoDepositoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_conto_deposito is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTODEPOSITONUMBER: {
          if ("layout/item_conto_deposito_number_0".equals(tag)) {
            return new ItemContoDepositoNumberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_conto_deposito_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISPOSIZIONEDETAILLABEL: {
          if ("layout/item_disposizione_detail_label_0".equals(tag)) {
            return new DisposizioneLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_disposizione_detail_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONDOTYPE: {
          if ("layout/item_fondo_type_0".equals(tag)) {
            return new FondiRapportiSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fondo_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVESTMENT: {
          if ("layout/item_investment_0".equals(tag)) {
            return new InvestmentLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_investment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABEL: {
          if ("layout/item_label_0".equals(tag)) {
            return new LabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIMENTODEPOSITOTITOLI: {
          if ("layout/item_movimento_deposito_titoli_0".equals(tag)) {
            return new MovimentoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_movimento_deposito_titoli is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDINEINESSERE: {
          if ("layout/item_ordine_in_essere_0".equals(tag)) {
            return new OrdineInEssereItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ordine_in_essere is invalid. Received: " + tag);
        }
        // item_portafoglio, number 33, builds DepositoTitoliItemBinding, while
        // item_portafoglio_titolo, number 34, builds TitoloInvestimentoItemBinding. Their tags
        // differ only by "_titolo", and exact equals keeps them apart.
        case  LAYOUT_ITEMPORTAFOGLIO: {
          if ("layout/item_portafoglio_0".equals(tag)) {
            return new DepositoTitoliItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_portafoglio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPORTAFOGLIOTITOLO: {
          if ("layout/item_portafoglio_titolo_0".equals(tag)) {
            return new TitoloInvestimentoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_portafoglio_titolo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRAPPORTOPERFONDO: {
          if ("layout/item_rapporto_per_fondo_0".equals(tag)) {
            return new FondiRapportiSelectItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rapporto_per_fondo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRICORRENZA: {
          if ("layout/item_ricorrenza_0".equals(tag)) {
            return new RicorrenzaItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ricorrenza is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIEPILOGO: {
          if ("layout/item_riepilogo_0".equals(tag)) {
            return new KeyValueItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_riepilogo is invalid. Received: " + tag);
        }
        // The two riepilogo footers, conferma at 38 and ok at 39, build different binding classes.
        // A view of one passed with the other's layout key throws, because "_footer_conferma_0"
        // and "_footer_ok_0" never match each other.
        case  LAYOUT_ITEMRIEPILOGOFOOTERCONFERMA: {
          if ("layout/item_riepilogo_footer_conferma_0".equals(tag)) {
            return new RiepilogoDeleteFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_riepilogo_footer_conferma is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIEPILOGOFOOTEROK: {
          if ("layout/item_riepilogo_footer_ok_0".equals(tag)) {
            return new RiepilogoFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_riepilogo_footer_ok is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIEPILOGOOPERATIONRESULT: {
          if ("layout/item_riepilogo_operation_result_0".equals(tag)) {
            return new RiepilogoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_riepilogo_operation_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAGLIORICARICACARTA: {
          if ("layout/item_taglio_ricarica_carta_0".equals(tag)) {
            return new TaglioItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_taglio_ricarica_carta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMESPANFILTER: {
          if ("layout/item_timespan_filter_0".equals(tag)) {
            return new TimeSpanFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_timespan_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITOLODEPOSITOTITOLI: {
          if ("layout/item_titolo_deposito_titoli_0".equals(tag)) {
            return new TitoloDepositoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_titolo_deposito_titoli is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERAZIONIVELOCIITEM: {
          if ("layout/operazioni_veloci_item_0".equals(tag)) {
            return new OperazioniVelociItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for operazioni_veloci_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALLABELTOTALEFONDO: {
          if ("layout/partial_label_totale_fondo_0".equals(tag)) {
            return new PartialLabelTotaleFondoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for partial_label_totale_fondo is invalid. Received: " + tag);
        }
        // partial_progress_bar builds VisibilityBinding, and the binding's name does not point
        // back to the layout. This case is the only place where that pairing is recorded.
        case  LAYOUT_PARTIALPROGRESSBAR: {
          if ("layout/partial_progress_bar_0".equals(tag)) {
            return new VisibilityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for partial_progress_bar is invalid. Received: " + tag);
        }
        // This last case is number 47. Because every number from 1 to 47 has a case, the return
        // null after the switch is reached only when the lookup gave 0.
        case  LAYOUT_PARTIALTITLEWITHBACK: {
          if ("layout/partial_title_with_back_0".equals(tag)) {
            return new PartialTitleWithBackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for partial_title_with_back is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not in INTERNAL_LAYOUT_ID_LOOKUP; the view and its tag are
    // not read on this path.
    return null;
  }

  // Only checks that the first view carries a tag; no multi-view binding is ever created.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the layout lookup, so even a known layoutId raises
    // no exception in that case.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method, and 0 again means an unknown layout that
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only index 0 is inspected, so for a known layout {tagged, untagged} passes while
      // {untagged, tagged} throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Worked case: R.layout.fragment_filter with a tagged first view returns null here, the same
    // result as an unknown layout; with an untagged first view it throws instead.
    return null;
  }

  /**
   * Works in the reverse direction to getDataBinder, from a tag string to an R.layout key. Both a
   * null tag and an unknown tag return 0, so callers cannot tell them apart. For example,
   * "layout/fragment_filter_0" gives R.layout.fragment_filter, while "layout/fragment_filter_1"
   * gives 0 because only the "_0" forms are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns early, which also keeps this call from loading LayoutTagMap. A HashMap
    // lookup with a null key would have found nothing anyway, since no null key is stored.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagMap here runs its static block; later calls reuse the already
    // filled map.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // The Integer is unboxed only when it is non-null, so a tag missing from the map yields 0
    // instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks localId up in BrIdNames: ids 0 to 120 give a name, and any other value, negative or
   * above 120, gives null, because SparseArray.get returns null for a missing key. For example, 55
   * gives "item", 119 gives "viewModel" and 121 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads BrIdNames and runs its static block, so the name table is built only
    // when a name is first asked for.
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names for the dense, ascending integer ids 0 to 120, one name per id. It is loaded
   * only when convertBrIdToString first reads it.
   */
  public static class BrIdNames {
    public static final SparseArray<String> brIdToName;
    static {
      // Capacity 121 equals the entry count, ids 0 through 120 inclusive.
      brIdToName = new SparseArray<String>(121);
      // Here 0 is a valid id with the name "_all", unlike INTERNAL_LAYOUT_ID_LOOKUP, where 0 means
      // "not found". convertBrIdToString(0) therefore returns a name, not null.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "altriTitoliList");
      brIdToName.put(2, "altroTaglioDecimal");
      brIdToName.put(3, "altroTaglioInteger");
      brIdToName.put(4, "altroTaglioInvalid");
      brIdToName.put(5, "altroTaglioInvalidErrorText");
      brIdToName.put(6, "backAction");
      brIdToName.put(7, "bullettedString");
      brIdToName.put(8, "caratteristicaLabel");
      brIdToName.put(9, "cardNumberInvalid");
      brIdToName.put(10, "cardNumberInvalidErrorText");
      brIdToName.put(11, "cardSelectedFromRubrica");
      brIdToName.put(12, "cardSelectedFromRubricaLabel");
      brIdToName.put(13, "cardType");
      brIdToName.put(14, "causaleVuota");
      brIdToName.put(15, "chartData");
      brIdToName.put(16, "chartVisible");
      brIdToName.put(17, "contiAttivi");
      brIdToName.put(18, "contiAttiviButtonEnabled");
      brIdToName.put(19, "contiAttiviContainerToShow");
      brIdToName.put(20, "contiAttiviListToShow");
      brIdToName.put(21, "contiAttiviSelectEnabled");
      brIdToName.put(22, "contiEstinti");
      brIdToName.put(23, "contiEstintiButtonEnabled");
      brIdToName.put(24, "contiEstintiContainerToShow");
      brIdToName.put(25, "contiEstintiListToShow");
      brIdToName.put(26, "contiFuturi");
      brIdToName.put(27, "contiFuturiButtonEnabled");
      brIdToName.put(28, "contiFuturiContainerToShow");
      brIdToName.put(29, "contiFuturiListToShow");
      brIdToName.put(30, "contiFuturiSelectEnabled");
      brIdToName.put(31, "contoDiDepositoSelezionato");
      brIdToName.put(32, "dataAggiornamento");
      brIdToName.put(33, "dataAggiornamentoVisibile");
      brIdToName.put(34, "dataPrimaEsecuzione");
      brIdToName.put(35, "deletemode");
      brIdToName.put(36, "descrizione");
      brIdToName.put(37, "detailCallFailed");
      brIdToName.put(38, "editmode");
      brIdToName.put(39, "endDateErrorMessage");
      brIdToName.put(40, "endDateInvalidAndSetErrorMessage");
      brIdToName.put(41, "endDateValid");
      brIdToName.put(42, "error");
      brIdToName.put(43, "errorMessage");
      brIdToName.put(44, "errorMessageResId");
      brIdToName.put(45, "exandableLayout");
      brIdToName.put(46, "figlia");
      brIdToName.put(47, "filterLabel");
      brIdToName.put(48, "fondiRapportiSelectViewModels");
      brIdToName.put(49, "giroconto");
      brIdToName.put(50, "iconInfoVisibility");
      brIdToName.put(51, "inOperazioniVeloci");
      brIdToName.put(52, "infoVisibility");
      brIdToName.put(53, "investmentLabel");
      brIdToName.put(54, "investmentLabelList");
      brIdToName.put(55, "item");
      brIdToName.put(56, "labelPortafoglioTitoli");
      brIdToName.put(57, "labelViewModels");
      brIdToName.put(58, "last");
      brIdToName.put(59, "listData");
      brIdToName.put(60, "loadingData");
      brIdToName.put(61, "maxRicaricaValue");
      brIdToName.put(62, "minRicaricaValue");
      brIdToName.put(63, "movimentiEmpty");
      brIdToName.put(64, "movimentoViewModels");
      brIdToName.put(65, "noDataMessage");
      brIdToName.put(66, "numeroDiCartaLabel");
      brIdToName.put(67, "operationMessageResId");
      brIdToName.put(68, "operazionSuccessful");
      brIdToName.put(69, "operazioniVelociButtonText");
      brIdToName.put(70, "operazioniVelociEmpty");
      brIdToName.put(71, "ordineInEssereViewModels");
      brIdToName.put(72, "otpCode");
      brIdToName.put(73, "otpErrorText");
      brIdToName.put(74, "otpValid");
      brIdToName.put(75, "performance");
      brIdToName.put(76, "popupVisibility");
      brIdToName.put(77, "portafoglioTitoli");
      brIdToName.put(78, "proseguito");
      brIdToName.put(79, "rapportoInvalid");
      brIdToName.put(80, "rapportoInvalidErrorText");
      brIdToName.put(81, "recievedResponse");
      brIdToName.put(82, "ricaricaCartaRicorrente");
      brIdToName.put(83, "ricariceRicorrentiAvailable");
      brIdToName.put(84, "ricorrenze");
      brIdToName.put(85, "ripeti");
      brIdToName.put(86, "ripetiAvailableAfterCall");
      brIdToName.put(87, "selected");
      brIdToName.put(88, "selectedFondoTypeLabel");
      brIdToName.put(89, "selectedRapportoLabel");
      brIdToName.put(90, "selectedRicorrenza");
      brIdToName.put(91, "selectedTimeSpanFilter");
      brIdToName.put(92, "selectedTipoFondoRapportoPair");
      brIdToName.put(93, "selectedtaglio");
      brIdToName.put(94, "selectionConfirmed");
      brIdToName.put(95, "sezioneGestionePatrimoniales");
      brIdToName.put(96, "showAltroTaglioForm");
      brIdToName.put(97, "showButton");
      brIdToName.put(98, "showDescrizioneMissingError");
      brIdToName.put(99, "showErrorBox");
      brIdToName.put(100, "showLoadingScreen");
      brIdToName.put(101, "showNoDataBox");
      brIdToName.put(102, "showRicorrenzadateError");
      brIdToName.put(103, "showTaglioNonSelezionatoError");
      brIdToName.put(104, "startDateErrorMessage");
      brIdToName.put(105, "startDateInvalidAndSetErrorMessage");
      brIdToName.put(106, "startDateValid");
      brIdToName.put(107, "stateToRestore");
      brIdToName.put(108, "suspended");
      brIdToName.put(109, "tagliColumnNumber");
      brIdToName.put(110, "title");
      brIdToName.put(111, "titoloDepositoList");
      brIdToName.put(112, "totaleControvaloreAZero");
      brIdToName.put(113, "totaleControvaloreTitoli");
      brIdToName.put(114, "totaleFondoLabel");
      brIdToName.put(115, "totaleFondoTitle");
      brIdToName.put(116, "totaleLiquidita");
      brIdToName.put(117, "totalePatrimonioLabel");
      brIdToName.put(118, "unSoloRapporto");
      brIdToName.put(119, "viewModel");
      // The ids rise with the alphabetical order of the names; for example "title" is 110 and
      // "titoloDepositoList" is 111. Lookups go by number only, so any code that passes these ids
      // must use exactly the numbers given here.
      brIdToName.put(120, "visible");
    }

    /**
     * The private constructor keeps this holder from being instantiated, as with LayoutTagMap;
     * only the static brIdToName field is used.
     */
    private BrIdNames() {}
  }
}
