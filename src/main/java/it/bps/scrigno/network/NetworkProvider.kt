/*
 * Lazily builds one rest adapter from AppConfig.INSTANCE and, on first access, creates each
 * service proxy from it, reusing them afterwards; LazyThreadSafetyMode.NONE means no locking, so
 * concurrent first access may build a value more than once.
 */
package it.bps.scrigno.network

import it.bps.scrigno.helpers.application.AppConfig
import it.bps.scrigno.network.service.IGirocontoService
import it.bps.scrigno.network.service.IMovimentiService
import it.bps.scrigno.network.service.IUtenteService
import app.di.RestAdapterModule

object NetworkProvider {

  private val restAdapter by lazy(LazyThreadSafetyMode.NONE) { RestAdapterModule.buildRestAdapter(AppConfig.INSTANCE) }

  /**
   * JvmName keeps this property's getter from clashing with getMovimentiService() below on the
   * JVM.
   */
  @get:JvmName("movimentiServiceInstance")
  val movimentiService by lazy(LazyThreadSafetyMode.NONE) {
    restAdapter.create(IMovimentiService::class.java)
  }

  @get:JvmName("girocontoServiceInstance")
  private val girocontoService by lazy(LazyThreadSafetyMode.NONE) {
    restAdapter.create(IGirocontoService::class.java)
  }

  val utenteService by lazy(LazyThreadSafetyMode.NONE) {
    restAdapter.create(IUtenteService::class.java)
  }

  fun getGirocontoService(): IGirocontoService {
    return girocontoService
  }

  fun getMovimentiService(): IMovimentiService {
    return movimentiService
  }

}
