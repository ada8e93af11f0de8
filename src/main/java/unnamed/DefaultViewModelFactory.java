/*
 * Shared factory that builds stores through ViewModelCreators.createInstance; the overloads taking
 * CreationExtras or a ClassReference unwrap to the plain class and ignore the extras.
 */
package unnamed;

public class DefaultViewModelFactory implements ViewModelFactory {
    public static DefaultViewModelFactory INSTANCE = new DefaultViewModelFactory();

    @Override
    public AbstractStore create(Class cls) {
        return ViewModelCreators.createInstance(cls);
    }

    @Override
    public AbstractStore create(Class cls, CreationExtras creationExtras) {
        return create(cls);
    }

    @Override
    public final AbstractStore create(ClassReference classReference, CreationExtras creationExtras) {
        return create(classReference.jClass, creationExtras);
    }
}
