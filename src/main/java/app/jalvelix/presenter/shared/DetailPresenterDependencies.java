/*
 * Groups the three collaborators of a detail presenter: a data source for title lookup and the
 * enabled state, a provider of key-value rows, and a no-argument title provider. All three fields
 * are public and can be reassigned.
 */
package app.jalvelix.presenter.shared;

public class DetailPresenterDependencies {
    public DetailDataSource dataSource;
    public KeyValueDetailProvider detailProvider;
    public TitleProvider titleProvider;

    public DetailPresenterDependencies(DetailDataSource dataSource,
                                       KeyValueDetailProvider detailProvider,
                                       TitleProvider titleProvider) {
        this.dataSource = dataSource;
        this.detailProvider = detailProvider;
        this.titleProvider = titleProvider;
    }
}
