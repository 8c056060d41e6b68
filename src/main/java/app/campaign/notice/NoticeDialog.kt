/*
 * Shows a campaign notice full screen from an Informativa passed in through newInstance, with up
 * to three buttons. onCreateView inflates the layout. onViewCreated fills in the title, text and
 * image, copies the identifier and source into data, and assigns each command to a button by its
 * Azione ordinal. When the dialog is dismissed, data goes to the first ActionCallback found, but
 * only if it is valid.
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

class NoticeDialog : DialogFragment() {
  
  companion object {
    /**
     * The notice to show goes in the arguments, where onViewCreated reads it.
     */
    fun newInstance(informativa: Parcelable) : NoticeDialog =
      NoticeDialog().apply {
        // Any Parcelable is accepted here, but onViewCreated reads it back under this same key and
        // casts it to Informativa.
        arguments = Bundle().apply { putParcelable("informativa_bundle_key", informativa) }
      }
  }
  
  /**
   * A plain public field, so other code can fill in action. onDismiss reports data only after
   * action has been assigned.
   */
  @JvmField var data : NoticeData = NoticeData()
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Clears the window background so that only the inflated layout's own background is drawn.
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    return inflater.inflate(R.layout.dialog_campagne, container, false)
  }
  
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Data left at its defaults, for example from an Informativa with no identificativo, fails
    // isValid, so no callback runs.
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
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // the dialog cannot be closed in any way by the user, it will close only with one of the buttons
    this.isCancelable = false
    
    // Throws if the argument is missing or is not an Informativa, so the dialog has to be built
    // through newInstance.
    val informativa = requireArguments().getParcelable<Parcelable>("informativa_bundle_key")!! as Informativa
    
    view.findViewById<BPSTextView>(R.id.campagnaTitle)!!.apply {
      text = informativa.titolo
    }
    
    view.findViewById<BPSTextView>(R.id.campagnaMessage)!!.apply {
      text = informativa.testo
    }
    
    view.findViewById<ImageView>(R.id.campagnaImg)!!.apply {
      // Only the first multimedie entry is shown. A null multimedie list passes a null uri to
      // loadImage.
      ServiceResponseMapper.loadImage(this, informativa.multimedie?.get(0)?.uri)
    }
    
    // A null identificativo or sorgente keeps the empty default, which makes isValid false.
    informativa.identificativo?.let {
      data.identifier = it
    }
    
    informativa.sorgente?.let {
      data.source = it
    }
    
    informativa.comandi?.forEach {
      // branches on the position of the command's action in Azione
      when (it.azione.ordinal) {
        // Ordinals 0 and 3 both write firstButton, so if both appear, the later command in comandi
        // sets its text and listener.
        0 -> {
          view.findViewById<BPSTextButton>(R.id.firstButton)!!.apply {
            text = it.testo
            setOnClickListener(SkipNothingClickListener(this@NoticeDialog))
          }
        }
        // The first NoticeCommandListener argument matches the button's position: 0 for first, 1
        // for second, 2 for third.
        1, 4, 5, 6, 7 -> {
          view.findViewById<BPSTextButton>(R.id.thirdButton)!!.apply {
            text = it.testo
            setOnClickListener(NoticeCommandListener(2, it, this@NoticeDialog))
          }
        }
        2 -> {
          view.findViewById<BPSTextButton>(R.id.secondButton)!!.apply {
            text = it.testo
            setOnClickListener(NoticeCommandListener(1, it, this@NoticeDialog))
          }
        }
        3 -> {
          view.findViewById<BPSTextButton>(R.id.firstButton)!!.apply {
            text = it.testo
            setOnClickListener(NoticeCommandListener(0, it, this@NoticeDialog))
          }
        }
        else -> {}
      }
    }
  }
  
  override fun onStart() {
    super.onStart()
    // Done in onStart, once the dialog window is showing, so that the MATCH_PARENT size takes
    // effect.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }
}
