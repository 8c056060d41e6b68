/*
 * Keeps the query for a movements report: the report id, page settings and optional filter fields
 * that start null, so a new state reports no active filter until a field is set.
 */
package app.filtro.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class MovimentiFilterState {
    @NotNull
    public String idReport;

    @Nullable
    public String fromDate;

    @Nullable
    public String filterAccount;

    @Nullable
    public String filterCategory;

    @Nullable
    public String filterType;

    @Nullable
    public String filterStatus;

    @Nullable
    public String toDate;

    @Nullable
    public List<String> filterValues;
    public int page;
    public int pageSize;

    /**
     * filterAccount and filterCategory are not checked, so setting only those still returns false.
     */
    public final boolean hasActiveFilter() {
        return this.filterType != null || this.fromDate != null || this.toDate != null || this.filterStatus != null || this.filterValues != null;
    }

    /**
     * A null idReport keeps the current one; everything else returns to page 1, size 10 and no
     * filters.
     */
    public final void resetFilters(@Nullable String idReport) {
        if (idReport != null) {
            this.idReport = idReport;
        }

        this.page = 1;
        this.pageSize = 10;
        this.fromDate = null;
        this.filterAccount = null;
        this.filterCategory = null;
        this.filterType = null;
        this.toDate = null;
        this.filterStatus = null;
        this.filterValues = null;
    }

    public MovimentiFilterState(@NotNull String idReport, int page, int pageSize) {
        Intrinsics.checkNotNullParameter(idReport, "idReport");
        this.idReport = idReport;
        this.page = page;
        this.pageSize = pageSize;
    }

}
