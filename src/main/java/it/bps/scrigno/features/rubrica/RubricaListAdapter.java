/*
 * Adapter for a pinned-section contact list that turns contact lists into rows: a letter header
 * followed by that letter's contacts, with names that do not start with a letter grouped first
 * under "#". Data arrive two ways through ContactFilter. In local mode (filterMode 0) allContacts
 * is filtered synchronously and publishResults rebuilds the rows. In any other mode
 * performFiltering starts a view-model search and returns empty results, and the listener
 * registered in the constructor later rebuilds the rows from remoteContacts. buildItems is the
 * single place that fills items, sectionIndexMap and sections, which getView and the
 * SectionIndexer methods then read by position.
 */
package it.bps.scrigno.features.rubrica;

import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import de.halfbit.pinnedsection.PinnedSectionListView;

import it.bps.scrigno.entities.rubrica.Contatto;
import it.bps.scrigno.entities.rubrica.Dettaglio;
import it.bps.scrigno.entities.rubrica.RubricaResponse;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.ButtonCircleText;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import retrofit.client.Header;

import app.rubrica.contactdetail.RubricaItemClickListener;
import app.core.util.ResultCallback;
import app.rubrica.contactdetail.DetailSelectClickListener;
import app.data.UserSession;
import app.core.util.AppConstants;
import app.core.util.StringMasker;

public class RubricaListAdapter extends BaseAdapter implements SectionIndexer, PinnedSectionListView.PinnedSectionListAdapter, Filterable {

    public final RubricaViewModel viewModel;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the adapter.
     */
    private Handler handler;
    /**
     * Cached child views of a header row; ContactViewHolder extends it so every row's tag can be
     * read back as this type.
     */
    private static class HeaderViewHolder {
        TextView titleText;
        View separator;
    }

    private static class ContactViewHolder extends HeaderViewHolder {
        View itemView;
        TextView surnameText;
        ButtonCircleText initialsButton;
        ImageView warningImage;
        ImageView fidelityBadge;
        LinearLayout detailContainer;
    }

    /**
     * Rows in display order, replaced wholesale by buildItems; positions passed by the list index
     * straight into it.
     */
    public List<RubricaAdapterItem> items = new ArrayList<>();
    /**
     * Source list for local filtering; it is handed to buildItems only as a copy, so its order is
     * left as the caller set it.
     */
    public List<Contatto> allContacts = new ArrayList<>();
    /**
     * Accumulates the pages of the current remote search; buildItems sorts and regroups it in
     * place.
     */
    private List<Contatto> remoteContacts = new ArrayList<>();
    private LayoutInflater inflater;

    private ContactFilter filter;
    /**
     * Maps each section label to the position of its header row in items, in the order the headers
     * were added.
     */
    private LinkedHashMap<String, Integer> sectionIndexMap;
    public String[] sections;

    private static final int LOCAL_MODE = 0;
    /**
     * Defaults to 1, which takes the remote branch of performFiltering; any value other than 0
     * does the same.
     */
    public int filterMode = 1;

    /**
     * When true, rows list each contact's details with their own click handlers, and remote
     * searches go through remoteDetailedSearch with searchType.
     */
    public boolean detailedSearch;

    public boolean nameOnly;

    public String searchType;

    public UserSession userSession;
    /** Set by the list screen: a tapped contact is handed to it. */
    public ResultCallback remoteSearchHelper;



    /**
     * Registers the remote-search listener once here, so every search ContactFilter starts returns
     * its results to this adapter.
     */
    public RubricaListAdapter(RubricaViewModel viewModel, UserSession userSession) {

        this.handler = new Handler();

        this.userSession = userSession;
        this.viewModel = viewModel;

        viewModel.setOnRemoteSearchResultListener(new RubricaViewModel.OnRemoteSearchResultListener() {
            @Override
            public void onSearchResult(RubricaResponse rubricaResponse) {

                // The list changes and notifyDataSetChanged run on the handler's thread, whatever
                // thread delivers the callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        ContactFilter filter = (ContactFilter) getFilter();
                        RubricaResponse response = rubricaResponse;
                        List<Contatto> lista = filter.getResultContacts(response);


                        // A null contact list counts as empty, so a first page without contacts
                        // still clears the earlier results.
                        List<Contatto> toAdd = (lista != null) ? lista : new ArrayList<Contatto>();

                        // A search's first page replaces the results of the search before it;
                        // its later pages are appended, and the list is rebuilt into sections.
                        if (isFirstPage(response)) {
                            remoteContacts.clear();
                        }
                        remoteContacts.addAll(toAdd);


                        List<Contatto> contacts = remoteContacts;

                        items.clear();

                        // buildItems reorders remoteContacts in place and resets the section map
                        // and array to match the new rows.
                        items = buildItems(contacts);

                        notifyDataSetChanged();
                    }
                });
            }

            // Errors leave the current rows unchanged.
            @Override
            public void onSearchError(Throwable t) {

            }
        });
    }

    /** True unless the response's "numero_pagina" header names a page after the first. */
    private static boolean isFirstPage(RubricaResponse response) {
        Header page = response != null && response.getHeaders() != null
                ? RubricaViewModel.getHeader(response.getHeaders(), "numero_pagina") : null;
        // A header value of "2" returns false so the page is appended; the comparison is exact, so
        // " 1" also counts as a later page.
        return page == null || "1".equals(page.getValue());
    }

    /**
     * One list row: a String label with type HEADER or a Contatto with type ITEM, plus the index
     * of the section it belongs to, shared by a header and all its contacts.
     */
    public static class RubricaAdapterItem<T> {
        private T entity;
        private int sectionForPosition;
        private int type;

        public static final int HEADER = 0;
        public static final int ITEM = 1;

        public RubricaAdapterItem(T entity, int type, int sectionForPosition) {
            this.entity = entity;
            this.type = type;
            this.sectionForPosition = sectionForPosition;
        }

        public T getEntity() {
            return entity;
        }
        public int getSectionForPosition() {
            return sectionForPosition;
        }

        public int getType() {
            return type;
        }
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getPositionForSection(int i) {
        // Labels in sections are the keys of sectionIndexMap, so the lookup finds the header
        // position; an index outside the array throws.
        return sectionIndexMap.get(sections[i]);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they do not follow a contact across rebuilds.
        return i;
    }

    @Override
    public int getSectionForPosition(int i) {
        return items.get(i).getSectionForPosition();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v;
        final HeaderViewHolder holder;

        // A new view is inflated for the row's own type; the list only recycles views of the same
        // type, since getItemViewType and getViewTypeCount split rows into two types.
        if (convertView == null) {
            // Kept in the field because the detail loop below inflates with it on rebinds that do
            // not inflate a row.
            inflater = LayoutInflater.from(parent.getContext());

            if (items.get(position).getType() == RubricaAdapterItem.HEADER) {
                holder = new HeaderViewHolder();
                v = inflater.inflate(R.layout.item_header_rubrica_list, parent, false);

                holder.titleText = v.findViewById(R.id.text_item_rubrica_list);
                holder.separator = v.findViewById(R.id.separator);
            } else {
                holder = new ContactViewHolder();
                v = inflater.inflate(R.layout.item_rubrica_list, parent, false);

                ContactViewHolder.class.cast(holder).titleText = v.findViewById(R.id.contact_name_text);
                ContactViewHolder.class.cast(holder).surnameText = v.findViewById(R.id.contact_surname_text);
                ContactViewHolder.class.cast(holder).itemView = v;
                ContactViewHolder.class.cast(holder).initialsButton = v.findViewById(R.id.image_profilo);
                ContactViewHolder.class.cast(holder).warningImage = v.findViewById(R.id.contact_warning_image);
                ContactViewHolder.class.cast(holder).fidelityBadge = v.findViewById( R.id.ben_fid_rubrica_list_item_coccarda );
                ContactViewHolder.class.cast(holder).detailContainer = v.findViewById(R.id.detail_container);


            }

            v.setTag(holder);
        } else {
            v = convertView;
            holder = (HeaderViewHolder) v.getTag();
        }

        switch (getItemViewType(position)) {
            case RubricaAdapterItem.HEADER:
            // Any type other than ITEM is bound as a header.
            default:
                bindHeader(items.get(position), holder);
                break;
            case RubricaAdapterItem.ITEM:

                final RubricaAdapterItem item = items.get(position);

                final ContactViewHolder contactHolder = (ContactViewHolder)holder;

                String[] tmp = ((Contatto)item.getEntity()).getDenominazioneSplitted();

                // The first token is the name and the rest, joined with single spaces, the
                // surname: tokens A, B, C give name "A" and surname "B C".
                String name = tmp[0];
                String surname = "";
                if (tmp.length > 1) {
                    for (int j = 1; j < tmp.length; j++) {
                        surname += ((j == 1) ? tmp[j] : " " + tmp[j]);
                    }
                }

                contactHolder.surnameText.setText(surname);

                contactHolder.initialsButton.setText(((Contatto)item.getEntity()).getInitials());

                // Visible only when the session's services exist, the rubrica is flagged trusted,
                // DEMO_MODE is on and the contact is trusted.
                final int showFidelityBadge = UserSession.instance.services != null && UserSession.instance.services.isRubricaTrusted() && AppConstants.DEMO_MODE && ((Contatto) item.getEntity()).isTrusted()? View.VISIBLE: View.GONE;
                // With an empty searchType the badge's visibility is not set here, so a recycled
                // view keeps its earlier state.
                if ( Utils.isNotEmpty( this.searchType ) ){
                    if ( !this.searchType.equalsIgnoreCase("CARTA") && !this.searchType.equalsIgnoreCase("NUMERO_DI_TELEFONO") )
                        contactHolder.fidelityBadge.setVisibility(showFidelityBadge);
                    else
                        contactHolder.fidelityBadge.setVisibility(View.GONE);
                }

                if( ((Contatto)item.getEntity()).isFuoriNorma()) {
                    contactHolder.warningImage.setVisibility(View.VISIBLE);
                }else{
                    contactHolder.warningImage.setVisibility(View.GONE);
                }

                if (nameOnly) {
                    ContactViewHolder.class.cast(contactHolder).initialsButton.setVisibility(View.GONE);
                    contactHolder.titleText.setText(name);
                } else {

                    SpannableStringBuilder str = new SpannableStringBuilder(name);
                    // The name is bold only when no search type is set.
                    if (searchType == null) {
                        str.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }

                    ContactViewHolder.class.cast(contactHolder).initialsButton.setVisibility(View.VISIBLE);
                    contactHolder.titleText.setText(str);
                }

                // The detail container is emptied before refilling, since a recycled row would
                // otherwise still show the previous contact's details.
                if (detailedSearch) {

                    ViewGroup vg = contactHolder.detailContainer;

                    final Contatto contatto = (Contatto) item.getEntity();

                    if (vg != null) {
                        vg.removeAllViews();
                    }

                    if (vg != null && contatto != null && Utils.hasElements(contatto.getDettagli())) {

                        for (Dettaglio dettaglio : contatto.getDettagli()) {

                            View view = inflater.inflate(R.layout.item_rubrica_list_detail, vg, false);

                            TextView dettaglioTextName = (BPSTextView) view.findViewById(R.id.contact_detail_name_text);
                            TextView dettaglioTextData = (BPSTextView) view.findViewById(R.id.contact_detail_data_text);

                            dettaglioTextName.setText(dettaglio.getAlias());

                            String desc;

                            // The description is masked according to the guessed detail type
                            switch (dettaglio.guessType().ordinal()) {
                                // Masking depends on the enum's declaration order: its first three
                                // constants pick the three maskers, and any later one shows the
                                // description unmasked.
                                case 0:
                                    desc = StringMasker.maskTwoPartValue(dettaglio.getDescrizione());
                                    break;
                                case 1:
                                    desc = StringMasker.formatMaskedGroupsOfFive(dettaglio.getDescrizione());
                                    break;
                                case 2:
                                    desc = StringMasker.formatMaskedCard(dettaglio.getDescrizione());
                                    break;
                                default:
                                    desc = dettaglio.getDescrizione();
                                    break;
                            }
                            dettaglioTextData.setText(desc);

                            // Same conditions as the row badge, plus the detail's own trust flag.
                            final int showFidelityBadge2 = UserSession.instance.services != null && UserSession.instance.services.isRubricaTrusted() && AppConstants.DEMO_MODE && dettaglio.isTrusted() && detailedSearch ? View.VISIBLE: View.GONE;

                            ImageView badge = (ImageView) view.findViewById( R.id.ben_fid_rubrica_list_item_coccarda );

                            if ( !this.searchType.equalsIgnoreCase("CARTA") && !this.searchType.equalsIgnoreCase("NUMERO_DI_TELEFONO") )
                                badge.setVisibility(showFidelityBadge2);
                            else
                                badge.setVisibility(View.GONE);


                            vg.addView(view);

                            // A tap on a detail passes the adapter, the contact and that detail to
                            // the listener.
                            view.setOnClickListener( new DetailSelectClickListener( this, contatto, dettaglio ));

                        }

                    }

                    // The container is shown even when the contact has no details.
                    contactHolder.detailContainer.setVisibility(View.VISIBLE);

                } else {
                    // Without detailed search the whole row is the click target for the contact.
                    contactHolder.itemView.setOnClickListener( new RubricaItemClickListener( this, item ));
                }
        }

        return v;
    }


    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        // Matches HEADER 0 and ITEM 1, which the list also uses as view-type indices and so must
        // stay below this count.
        return 2;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers are not selectable; contact rows are.
        return getCount() <= 0 || items.get(position).getType() == RubricaAdapterItem.ITEM;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Section headers stay pinned at the top while scrolling.
        return viewType == RubricaAdapterItem.HEADER;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }


    /**
     * Headers carry their section label as the entity.
     */
    private void bindHeader(RubricaAdapterItem<String> headerItem, HeaderViewHolder holder) {

        holder.titleText.setText(headerItem.getEntity());
        holder.titleText.setVisibility(View.VISIBLE);
        holder.separator.setVisibility(View.VISIBLE);
    }

    @Override
    public Filter getFilter() {
        // Created lazily and reused, so the constructor's listener and the list share one
        // instance.
        if (filter == null) {
            filter = new ContactFilter();
        }

        return filter;
    }

    public class ContactFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (filterMode == LOCAL_MODE) {
                FilterResults results = new FilterResults();

                // Fewer than three characters shows every contact; from three on, a contact
                // matches when its name contains the text ignoring case, so "abc" matches "XAbCy".
                if (constraint == null || constraint.length() < 3) {
                    results.count = allContacts.size();
                    results.values = allContacts;
                } else {
                    List<Contatto> filteredContacts = new ArrayList<>();

                    for (Contatto contatto : allContacts) {
                        if (contatto.getDenominazione().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredContacts.add(contatto);
                        }
                    }

                    results.values = filteredContacts;
                    results.count = filteredContacts.size();
                }

                return results;
            } else {

                // Remote results arrive later through the view model listener
                if (!detailedSearch) {
                        viewModel.remoteSearch(constraint.toString());
                }else{
                    viewModel.remoteDetailedSearch(constraint.toString(), searchType);
                }

                // This result has null values, so publishResults builds an empty row list; remote
                // rows come later from the listener.
                return new FilterResults();

            }
        }

        List<Contatto> getResultContacts(RubricaResponse response){ return response.getListaContatti();}

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<Contatto> contacts = (List<Contatto>) results.values;

            // The copy keeps buildItems' in-place sorting from reordering allContacts.
            items = buildItems(contacts != null ? new ArrayList<>(contacts) : null);

            notifyDataSetChanged();
        }
    }

    public List<RubricaAdapterItem> buildItems(List<Contatto> contacts) {

        // The map is reset before the empty-input return, so a rebuild always starts from no
        // sections.
        sectionIndexMap = new LinkedHashMap<>();

        List<RubricaAdapterItem> rubricaItems = new ArrayList<>();

        if (contacts == null || contacts.isEmpty()) {
            return rubricaItems;
        }

        // Sorted by lower-cased name, so the grouping pass below sees each initial's contacts next
        // to each other.
        Collections.sort(contacts, new Comparator<Contatto>() {
            @Override
            public int compare(Contatto o1, Contatto o2) {
                return o1.getDenominazione().toLowerCase().compareTo(o2.getDenominazione().toLowerCase());
            }
        });

        // Names not starting with a letter are moved in front and grouped under "#"
        List<Contatto> tempContacts = new ArrayList<>();
        List<Contatto> specialCharContacts = new ArrayList<>();

        for (int i = 0; i < contacts.size(); i++) {
            // The first character, upper-cased, decides whether the contact goes to the "#" group.
            char m = contacts.get(i).getDenominazione().substring(0, 1).toUpperCase().toCharArray()[0];
            if (Character.isLetter(m)) {
                tempContacts.add(contacts.get(i));
            } else {
                specialCharContacts.add(contacts.get(i));
            }
        }

        // This reorders the caller's list in place. In local mode publishResults passes a copy,
        // and in remote mode it is remoteContacts.
        contacts.clear();
        contacts.addAll(specialCharContacts);
        contacts.addAll(tempContacts);

        // Raised by one for each new header, so sections are numbered 0, 1, 2 in the order they
        // appear in the list.
        int lastSection = -1;

        // For names "ab", "Bc", "bd", "3x" this gives "#" header at 0, "3x", "A" header at 2,
        // "ab", "B" header at 4, "Bc", "bd", with the map holding #→0, A→2, B→4.
        for (int i = 0; i < contacts.size(); i++) {
            String sect = contacts.get(i).getDenominazione().substring(0, 1).toUpperCase();

            char m = sect.toCharArray()[0];
            if (!Character.isLetter(m)) {
                sect = "#";
            }

            if (!sectionIndexMap.containsKey(sect)) {

                RubricaAdapterItem header = new RubricaAdapterItem<>(sect, RubricaAdapterItem.HEADER, ++lastSection);
                rubricaItems.add(header);

                // The item class does not override equals, so indexOf finds this very header, the
                // last element added.
                sectionIndexMap.put(sect, rubricaItems.indexOf(header));
            }

            rubricaItems.add(new RubricaAdapterItem<>(contacts.get(i), RubricaAdapterItem.ITEM, lastSection));
        }

        // The sections array holds the map keys sorted case-insensitively, with the comparator
        // placing "#" first, as in the list.
        Set<String> keys = sectionIndexMap.keySet();
        ArrayList<String> sectionLetters = new ArrayList<>(keys);
        Collections.sort(sectionLetters, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if ("#".equalsIgnoreCase(o1)) {
                    return -1;
                }
                if ("#".equalsIgnoreCase(o2)) {
                    return 1;
                }
                return o1.toLowerCase().compareTo(o2.toLowerCase());
            }
        });

        // Rebuilt on each non-empty build so getSections and getPositionForSection index the same
        // labels.
        sections = new String[sectionLetters.size()];
        sectionLetters.toArray(sections);

        return rubricaItems;
    }


    @Override
    public Object[] getSections() {
        // Returns the array from the latest build with contacts; it is null until such a build has
        // run.
        return sections;
    }


}
