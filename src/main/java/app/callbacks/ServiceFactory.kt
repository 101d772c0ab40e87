package app.callbacks

import android.content.Context
import appcontext.ContextComponent
import br.talvoria.flamengo.MyApplication
import org.koin.core.parameter.ParametersHolder as InjectedArgs
import org.koin.core.scope.Scope as ResolutionScope2

/**
 * Factory for the application instance (kind 0) or a [ContextComponent] built from the resolved [Context].
 */
class ServiceFactory(
  private val factoryField: Int,
) : (ResolutionScope2, InjectedArgs) -> Any {
  /**
   * Kind 0 ignores scope and params and builds a new application object on every call.
   */
  override fun invoke(scope: ResolutionScope2, params: InjectedArgs): Any {
    return when (factoryField) {
      0 -> MyApplication()
      else -> ContextComponent((scope.get<Context>(Context::class, null, null) as Context))
    }
  }
}
