/*
 * Holds a ViewModelSource plus two volatile fields, primary and secondary, which start null and
 * are visible across threads once written.
 */
package unnamed;

public final class LazyBinding
{
    public final ViewModelSource searchEngineBinding;
    public volatile LazyFirst primary;
    public volatile LazySecond secondary;



    public LazyBinding(ViewModelSource searchEngineBinding) {
        this.searchEngineBinding = searchEngineBinding;
    }
}
