package it.bps.scrigno.features.filtro_movimenti

import java.util.Calendar

/**
 * Year, zero-based month and day of month, in the order the date picker takes them.
 */
fun Calendar.toYearMonthDay(): Triple<Int, Int, Int> =
    Triple(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
