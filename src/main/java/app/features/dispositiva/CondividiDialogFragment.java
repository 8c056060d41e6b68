/*
 * Shows a dialog where the user picks one sentence from a list for each of two languages and hands
 * the chosen text to a listener. The lists and labels come from string resources: the first
 * language is at page 0 and the second at page 1. A ViewPager gets one SentencesFragment page per
 * language from SentencesPagerAdapter, and each page draws one radio row per sentence.
 * currentPosition is the shared page index: the two arrow listeners and the page-change listener
 * write it, and updateArrows reads it to hide the arrow at either end. The listener is taken from
 * the target fragment in onCreate, and onResume sizes the window.
 */
package app.features.dispositiva;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.Callback;

import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;

public class CondividiDialogFragment extends DialogFragment {
	/**
	 * Index of the page on screen, 0 or 1 with the lists built here. It starts at 0 and the arrow
	 * and page-change listeners keep it equal to the pager's item, so the label and arrows match
	 * the pager.
	 */
	public int currentPosition;

	public interface CondividiDialogListener {
		void onCondividiDetailDialogPositiveClick(CondividiDialogFragment dialog, String condividiText);

		void onCondividiDetailDialogNegativeClick(CondividiDialogFragment dialog);
	}
	/**
	 * Taken from the target fragment in onCreate. Both button handlers call it directly, so a
	 * target implementing CondividiDialogListener must be set before the dialog is created.
	 */
	public CondividiDialogListener listener;

	/**
	 * Hides the left arrow on page 0 and the right arrow on the last page, and shows both arrows
	 * on any middle page. With the two pages built here, position 0 gives left hidden and right
	 * shown, and position 1 gives left shown and right hidden. With a single page the first branch
	 * wins, so the right arrow stays visible.
	 */
	public void updateArrows (final ImageButton leftButton, final ImageButton rightButton, final ViewPager pager) {
		if (currentPosition == 0) {
			leftButton.setVisibility(View.INVISIBLE);
			rightButton.setVisibility(View.VISIBLE);
		}
		else
			if (currentPosition == pager.getAdapter().getCount() - 1) {
				leftButton.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.INVISIBLE);
			}
			else {
				leftButton.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.VISIBLE);
			}
	}

	/**
	 * One pager page. It reads its sentence list from the arguments and draws a vertical column of
	 * rows, each with a text, a radio button tagged with its row index, and a divider on every row
	 * but the last.
	 */
	public static class SentencesFragment extends Fragment {

		public ArrayList<String> sentences;

		public LinearLayout container;

		public LayoutInflater inflater;

		/**
		 * Row whose radio starts checked. It is 0, so the first sentence is preselected, and the
		 * positive button reads this field to choose the sentence.
		 */
		public int selectedIndex = 0;

		@Override
		public void onCreate(@Nullable Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The key must match the one written in SentencesPagerAdapter.getItem. Without
			// arguments this throws, so pages are meant to be created only through the adapter.
			this.sentences = getArguments().getStringArrayList("it.bps.scrigno.features.common.SentencesFragment.KEY_BUNDLE_SENTENCES");
		}

		@Nullable
		@Override
		public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			this.container = (LinearLayout) inflater.inflate(R.layout.fragment_sentences, container, false);

			this.inflater = inflater;

			this.container.setOrientation(LinearLayout.VERTICAL);

			for (int i = 0; i < sentences.size(); i++) {
				String sentence = sentences.get(i);

				View child = this.inflater.inflate(R.layout.item_sentence, this.container, false);
				TextView text = (TextView) child.findViewById(R.id.text);
				RadioButton radio = (RadioButton) child.findViewById(R.id.radio);
				View divider = child.findViewById(R.id.divider);

				// With two sentences, i=0 shows its divider and i=1 hides it with GONE, so the
				// last row has no trailing line.
				boolean showDivider = i < sentences.size() - 1;
				boolean checked = i == selectedIndex;

				divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
				text.setText(sentence);
				radio.setChecked(checked);
				// The tag carries the row index, and a new RadioGroupCheckListener is built for
				// each row with this fragment.
				radio.setTag(i);
				radio.setOnCheckedChangeListener(new RadioGroupCheckListener(this));

				this.container.addView(child);
			}

			return this.container;
		}
	}

	/**
	 * Maps pager positions to sentence lists. getCount is the number of SparseArray entries, so
	 * the keys need to run 0 to count-1 with no gaps.
	 */
	public class SentencesPagerAdapter extends FragmentPagerAdapter {
		public final SparseArray<ArrayList<String>> sentences;

		public SentencesPagerAdapter (FragmentManager fm, SparseArray<ArrayList<String>> sentences) {
			super(fm);

			this.sentences = sentences;

		}

		@Override
		public Fragment getItem(int position) {
			// A missing key falls back to an empty list, which gives a page with no rows.
			ArrayList<String> sentenceList = this.sentences.get(position, new ArrayList<String>());

			Fragment fragment = new CondividiDialogFragment.SentencesFragment();

			Bundle bundle = new Bundle();
			bundle.putStringArrayList("it.bps.scrigno.features.common.SentencesFragment.KEY_BUNDLE_SENTENCES", sentenceList);

			fragment.setArguments(bundle);

			return fragment;
		}

		@Override
		public int getCount() {
			return sentences.size();
		}
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_fragment_condividi, container, false);
		SparseArray<ArrayList<String>> sentences = new SparseArray<ArrayList<String>>();

		String sentence1It = getResources().getString(R.string.sentence_1_italian);
		String sentence2It = getResources().getString(R.string.sentence_2_italian);
		ArrayList<String> sentencesItList = new ArrayList<String>();
		sentencesItList.add(sentence1It);
		sentencesItList.add(sentence2It);
		sentences.put(0, sentencesItList);

		String sentence1En = getResources().getString(R.string.sentence_1_english);
		String sentence2En = getResources().getString(R.string.sentence_2_english);
		ArrayList<String> sentencesEnList = new ArrayList<String>();
		sentencesEnList.add(sentence1En);
		sentencesEnList.add(sentence2En);
		sentences.put(1, sentencesEnList);

		// Uses the child fragment manager so the pages belong to this dialog; the positive button
		// looks them up there by tag.
		SentencesPagerAdapter adapter = new SentencesPagerAdapter(getChildFragmentManager(), sentences);

		final ViewPager pager = (ViewPager) view.findViewById(R.id.sentences_pager);
		pager.setAdapter(adapter);

		final TextView languageText = (TextView) view.findViewById(R.id.condividi_language_text);

		final ImageButton leftArrow = (ImageButton) view.findViewById(R.id.left_arrow);
		final ImageButton rightArrow = (ImageButton) view.findViewById(R.id.right_arrow);

		String italianString = getResources().getString(R.string.italian);
		String englishString = getResources().getString(R.string.english);
		final ArrayList<String> languages = new ArrayList<String>();
		languages.add(italianString);
		languages.add(englishString);
		// currentPosition is 0 on a fresh dialog, so the label starts as the first language. The
		// languages list must stay index-aligned with the keys put in sentences.
		languageText.setText(languages.get(currentPosition));

		leftArrow.setOnClickListener(new PreviousSentenceClickListener(this, pager, languageText, languages, leftArrow, rightArrow));
		rightArrow.setOnClickListener(new NextSentenceClickListener(this, languages, pager, languageText, leftArrow, rightArrow));

		// Swipes are handled here, keeping currentPosition, the label and the arrows in step with
		// the pager.
		pager.addOnPageChangeListener(new SentencePageChangeListener(this, languageText, languages, leftArrow, rightArrow, pager));

		// Sets the starting arrow state, which on page 0 hides the left arrow.
		updateArrows(leftArrow, rightArrow, pager);

		View positiveButton = view.findViewById(R.id.positive_button);
		View negativeButton = view.findViewById(R.id.negative_button);

		positiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The enter and exit hooks wrap the handler in try/finally, so the exit hook runs
				// even if the listener throws.
				Callback.onClick_ENTER(v);
				try {
					// FragmentPagerAdapter tags its pages as "android:switcher:<pagerId>:<position>"
					CondividiDialogFragment.SentencesFragment page = (CondividiDialogFragment.SentencesFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.sentences_pager + ":" + pager.getCurrentItem());
					// If no page is found under the tag, null is passed as the text. Otherwise the
					// page's sentence at selectedIndex is used; for example, page 1 with index 0
					// gives the first sentence of the second list.
					String selectedSentence = page != null ? page.sentences.get(page.selectedIndex) : null;

					listener.onCondividiDetailDialogPositiveClick(CondividiDialogFragment.this, selectedSentence);
				} finally {
					Callback.onClick_EXIT();
				}
			}
		});

		negativeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Callback.onClick_ENTER(v);
				try {
					listener.onCondividiDetailDialogNegativeClick(CondividiDialogFragment.this);
				} finally {
					Callback.onClick_EXIT();
				}
			}
		});

		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// A null target fragment casts without error and leaves listener null. A target of
			// another type is rethrown with a message naming the required interface.
			this.listener = (CondividiDialogListener) getTargetFragment();
		} catch (ClassCastException e) {
			throw new ClassCastException("target fragment must implement CondividiDialogListener");
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return super.onCreateDialog(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();

		// getDimension returns pixels as a float, and the cast drops the fraction. The width fills
		// the parent and the height is fixed; the dialog window exists by onResume.
		int customHeight = (int)getResources().getDimension(R.dimen.dialog_condividi_height);

		getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, customHeight);
	}
}
