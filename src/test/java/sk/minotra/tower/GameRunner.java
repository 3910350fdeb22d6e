/*
 * A test runner that makes Robolectric's sandbox class loader load the javax.microedition classes
 * itself. Left to the default, these classes would come from the JVM's loader, where they could
 * not see the sandbox's Android classes; acquiring them puts both in one loader.
 */
package sk.minotra.tower;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, loading the stubs' javax.microedition classes in the sandbox beside the
 * Android classes they use: Robolectric leaves every javax class to the JVM's class loader.
 */
public class GameRunner extends RobolectricTestRunner {

    public GameRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The builder is filled from the default configuration, and every setting is passed on
        // unchanged; only shouldAcquire differs.
        InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                // Any class the default rule acquires is still acquired.
                return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
            }
        };
    }
}
