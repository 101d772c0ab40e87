package start;

import java.lang.reflect.Method;
import java.net.URL;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with the app's own classes in kotlin.* packages (the shrunk Compose names kotlin.reflect.l and the
 * like, which the app's code imports) loaded in the sandbox with the rest of the app: Robolectric leaves kotlin.* to
 * the system class loader, where they could not see the sandbox's Android and Compose classes. As Android does, the
 * manifest's content providers (androidx.startup's, which starts the process lifecycle) are installed before the
 * application starts.
 */
public class StartRunner extends RobolectricTestRunner {
    public StartRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The marker keeps these sandboxes apart from the default runner's.
        InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(StartRunner.class.getName());
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                return appClassInKotlinPackage(name) || super.shouldAcquire(name);
            }
        };
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /** A kotlin.* class compiled from this project (a class folder), not from the Kotlin library's jar. */
    static boolean appClassInKotlinPackage(String name) {
        if (!name.startsWith("kotlin.")) {
            return false;
        }
        URL url = ClassLoader.getSystemResource(name.replace('.', '/') + ".class");
        return url != null && "file".equals(url.getProtocol());
    }
}
