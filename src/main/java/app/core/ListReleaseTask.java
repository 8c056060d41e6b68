/*
 * Maps each report item through ReportMapper and forwards it to the SyncManager while holding the
 * lock on its entries. It then releases the manager's semaphore once if there was any item.
 */
package app.core;

import app.proto.BreakStream;

import java.util.List;

public final class ListReleaseTask implements Runnable {

	public final SyncManager holder;

	@Override
	public final void run() {
		SyncManager manager = this.holder;
		final List reports = ReportStore.instance
		.getReport()
		.items;

		synchronized (manager.entries) {
			BreakStream.fromIterable(reports)
			.map(ReportMapper.INSTANCE)
			.forEach(new EventForwarder(manager));
		}

		if (!reports.isEmpty()) {
			manager.semaphore.release();
		}
	}

	public ListReleaseTask(SyncManager holder) {
		this.holder = holder;
	}
}
