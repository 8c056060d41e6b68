package app.movimenti.service

/**
 * Declares no members and holds no defaults of its own.
 */
class MovimentiFilterDefaults
