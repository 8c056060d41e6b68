/*
 * Base for one editable entry of a contact detail form: it pairs a view holder with its model and
 * leaves binding, validation and description to subclasses. It supplies two form validators
 * created on first use, a primary and a secondary, which subclasses fill with rules; error lookup
 * checks the primary one first. Edits flow out through a list of modification observers, and a
 * changed flag records whether the entry was edited. The hosting activity is taken from the
 * holder's view context, so the holder must sit inside a FragmentActivity.
 */
package it.bps.scrigno.features.rubrica;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.rubrica.contactdetail.BaseViewHolder;
import app.rubrica.contactdetail.ContactItemViewHolder;
import app.beneficiario.model.BeneficiarioFidatoPresenter;
import app.data.UserSession;
import app.core.validation.FormValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class ContactDetailViewModel<H extends BaseViewHolder, M> {
    public final H holder;
    public final M model;

    /**
     * Used only by bindDivider to decide which row hides its divider.
     */
    public final int dataSetSize;
    private boolean mForceValidation;
    private boolean isSomethingChanged = false;
    /**
     * setModificationObserver replaces the whole list, while addModificationObserver appends to
     * it.
     */
    private List<ModificationObserver> mObservers = new ArrayList<>();
    /**
     * Prefer setPosition, which also copies the value into holder.type for bindDivider.
     */
    public int position;
    /**
     * Created on first call of the getters below; read through them, since the field stays null
     * until then.
     */
    public FormValidator validationHandler;
    public FormValidator secondaryValidationHandler;

    public BeneficiarioFidatoPresenter mBeneficiarioFidatoViewModel;

    /**
     * The amount toggle is shown only when session services exist and isOscuraImportoRubrica()
     * returns false; otherwise it is set to GONE. This method only ever hides the toggle and never
     * makes it visible again. requireNonNull throws if the presenter's view has no context.
     */
    public void setBeneficiarioFidatoViewModel(BeneficiarioFidatoPresenter beneficiarioFidatoViewModel) {
        mBeneficiarioFidatoViewModel = beneficiarioFidatoViewModel;

        Objects.requireNonNull(mBeneficiarioFidatoViewModel.view.getContext());
        boolean isToggleVisible;
        if (UserSession.instance.services != null) {
            Objects.requireNonNull(mBeneficiarioFidatoViewModel.view.getContext());
            isToggleVisible = !UserSession.instance.services.isOscuraImportoRubrica();
        } else {
            isToggleVisible = false;
        }
        mBeneficiarioFidatoViewModel.showToggle = isToggleVisible;
        if (!isToggleVisible) {
            mBeneficiarioFidatoViewModel.view.toggle.setVisibility(View.GONE);
        }
    }

    public ContactDetailViewModel(H holder, M model, int dataSetSize, boolean forceValidation) {
        this.holder = holder;
        this.model = model;
        this.dataSetSize = dataSetSize;
        this.mForceValidation = forceValidation;
    }

    public abstract void bind();

    public abstract boolean validate();

    public abstract void clearValidation();

    public abstract String getDescription();

    public abstract boolean needValidation();

    /**
     * Primary errors take precedence; the secondary handler is consulted only when the primary one
     * has no error view.
     */
    public View getFirstErrorView() {
        View view = getValidationHandler().getErrorView();
        if (view == null) {
            view = getSecondaryValidationHandler().getErrorView();
        }
        return view;
    }


    public boolean isForceValidation() {
        return mForceValidation;
    }

    /**
     * Forcing validation also sets the changed flag to the same value.
     */
    private void setForceValidation(boolean forceValidation) {
        mForceValidation = forceValidation;
        isSomethingChanged = forceValidation;
    }

    public void bindDivider(ContactItemViewHolder holder) {
        // Hides the divider when holder.type equals dataSetSize - 2; with 5 items only the row of
        // type 3 loses its divider.
        holder.divider.setVisibility(holder.type == (dataSetSize - 2) ? View.GONE : View.VISIBLE);
    }

    /**
     * Lazy creation needs getActivity(), so the holder's view must already have a context.
     */
    public FormValidator getValidationHandler() {
        if (validationHandler == null) {
            validationHandler = new FormValidator(getActivity());
        }

        return validationHandler;
    }

    public FormValidator getSecondaryValidationHandler() {
        if (secondaryValidationHandler == null) {
            secondaryValidationHandler = new FormValidator(getActivity());
        }

        return secondaryValidationHandler;
    }

    public FragmentActivity getActivity() {
        // The cast throws ClassCastException if the view context is not a FragmentActivity.
        return (FragmentActivity) holder.itemView.getContext();
    }

    public H getHolder() {
        return holder;
    }

    public M getModel() {
        return model;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // holder.type is kept equal to the position because bindDivider compares against it.
        this.position = position;
        this.holder.type = position;
    }

    /**
     * Passes the new text and the id of the edited view to every registered observer, in the order
     * they were added.
     */
    public void notifyObservers(String value, int id) {
        for (ModificationObserver observer : mObservers) {
            observer.onSomethingChanged(value, id);
        }
    }

    public void setModificationObserver(ModificationObserver observer) {
        mObservers.clear();
        mObservers.add(observer);
    }

    public void addModificationObserver(ModificationObserver observer) {
        mObservers.add(observer);
    }

    public boolean isSomethingChanged() {
        return isSomethingChanged;
    }

    public void setSomethingChanged(boolean somethingChanged) {
        isSomethingChanged = somethingChanged;
    }

    public void updateMassimaliFidati(BigDecimal massimale, BigDecimal soglia) {
        // Does nothing until setBeneficiarioFidatoViewModel has supplied a presenter.
        if (mBeneficiarioFidatoViewModel != null) {
            mBeneficiarioFidatoViewModel.setAmountLimits(massimale, soglia);
        }
    }


    public interface ModificationObserver {
        void onSomethingChanged(String value, int viewChanged);
    }
}
