/*
 * Shows a campaign notice with two command buttons and an extra xButton, using a different layout
 * from NoticeDialog. It reads its Informativa argument and fills data the same way. Commands are
 * assigned by their Azione ordinal to firstButton or secondButton. On dismissal, valid data goes
 * to the parent fragment, target fragment or activity, whichever first implements ActionCallback.
 */
package app.campaign.notice

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import it.bps.scrigno.entities.campagne.Informativa
import it.bps.scrigno.helpers.ui.BPSTextButton
import it.bps.scrigno.helpers.ui.BPSTextView
import it.popso.SCRIGNOapp.R

import app.log.Logger
import app.core.util.ServiceResponseMapper

class NoticeWithCloseDialog : DialogFragment() {
  
  companion object {
    /**
     * The notice to show goes in the arguments, where onViewCreated reads it.
     */
    fun newInstance(informativa: Parcelable) : NoticeWithCloseDialog =
      NoticeWithCloseDialog().apply {
        // onViewCreated reads this key back and casts the value to Informativa, so any other
        // Parcelable fails there.
        arguments = Bundle().apply { putParcelable("informativa_bundle_key", informativa) }
      }
  }
  
  /**
   * Exposed as a field. The identifier and source come from the Informativa, but action must be
   * set elsewhere before isValid can pass.
   */
  @JvmField var data : NoticeData = NoticeData()  
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // the dialog cannot be closed in any way by the user, it will close only with one of the buttons
    this.isCancelable = false
    
    // Both the !! and the cast throw if the arguments were not set up through newInstance.
    val informativa = requireArguments().getParcelable<Parcelable>("informativa_bundle_key")!! as Informativa
    
    view.findViewById<BPSTextView>(R.id.campagnaTitle)!!.apply {
      text = informativa.titolo
    }
    
    view.findViewById<BPSTextView>(R.id.campagnaMessage)!!.apply {
      text = informativa.testo
    }
    
    view.findViewById<ImageView>(R.id.campagnaImg)!!.apply {
      // Loads only the first entry of multimedie. With no multimedie list, the uri passed is null.
      ServiceResponseMapper.loadImage(this, informativa.multimedie?.get(0)?.uri)
    }
    
    // Null values leave the empty defaults in place, so onDismiss then skips the callback.
    informativa.identificativo?.let {
      data.identifier = it
    }
    
    informativa.sorgente?.let {
      data.source = it
    }
    
    informativa.comandi?.forEach {
      // branches on the position of the command's action in Azione
      when (it.azione.ordinal) {
        // Ordinals 0, 2 and 3 all target firstButton, so when several appear, the last of them in
        // comandi wins.
        0 -> {
          view.findViewById<BPSTextButton>(R.id.firstButton)!!.apply {
            text = it.testo
            setOnClickListener(CloseNothingClickListener(this@NoticeWithCloseDialog))
          }
        }
        // The index given to NoticeXCommandListener matches the button: 1 for secondButton, 0 for
        // firstButton.
        1, 4, 5, 6, 7 -> {
          view.findViewById<BPSTextButton>(R.id.secondButton)!!.apply {
            text = it.testo
            setOnClickListener(NoticeXCommandListener(1, it, this@NoticeWithCloseDialog))
          }
        }
        2, 3 -> {
          view.findViewById<BPSTextButton>(R.id.firstButton)!!.apply {
            text = it.testo
            setOnClickListener(NoticeXCommandListener(0, it, this@NoticeWithCloseDialog))
          }
        }
        else -> {}
      }
    }
    
    // xButton is wired after the command loop and gets its own listener, separate from the command
    // buttons.
    view.findViewById<ImageView>(R.id.xButton)!!.setOnClickListener(UpdateNeverClickListener(this))
  }
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Uses the same transparent-window setup as NoticeDialog, but inflates dialog_campagne_x.
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    return inflater.inflate(R.layout.dialog_campagne_x, container, false)
  }
  
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Nothing is reported when any of the identifier, source or action is missing.
    if(data.isValid) {
      // the callback is looked up on the parent fragment, then on the target fragment, then on the activity
      val callback: ActionCallback? = when {
        parentFragment is ActionCallback -> parentFragment as ActionCallback
        targetFragment is ActionCallback -> targetFragment as ActionCallback
        activity is ActionCallback -> activity as ActionCallback
        else -> {
          Logger.d("implementedInterface", "Cannot trigger interface methods cause the caller doesn't implement the interface " + ActionCallback::class.java)
          null
        }
      }
      callback?.onAction(data)
    }
  }
  
  override fun onStart() {
    super.onStart()
    // Expands the window only after it is showing, so the dialog fills the screen.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }
}
