/*
 * Wraps one final h02 as a ViewModelBase.
 */
package unnamed;

public final class ViewModelHolder extends ViewModelBase {
    public final h02 viewModel;

    public ViewModelHolder(h02 viewModel) {
        this.viewModel = viewModel;
    }
}
