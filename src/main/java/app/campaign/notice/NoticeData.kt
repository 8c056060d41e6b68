/*
 * Holds a notice's identifier, source and action; isValid is true only when all three are set.
 */
package app.campaign.notice

import it.bps.scrigno.entities.campagne.Azione

class NoticeData {
  var identifier: String = ""
  var source: String = ""
  lateinit var action: Azione
  
  val isValid: Boolean get() = source.isNotEmpty() && identifier.isNotEmpty() && this::action.isInitialized
}
