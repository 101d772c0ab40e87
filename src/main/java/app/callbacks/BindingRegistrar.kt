/*
 * Adds a fixed extra type to a Koin bean definition's secondary types, so the bean can also be
 * resolved as that type; the companion holds ready instances for GeneralEventsHandler and
 * HeaderBuilder.
 */
package app.callbacks

import org.koin.core.definition.BeanDefinition as BeanSpec
import com.garrevio.commons.http.HeaderBuilder
import com.garrevio.commons.util.GeneralEventsHandler
import kotlin.reflect.KClass

class BindingRegistrar private constructor(
  private val secondaryType: KClass<*>,
) : Function1<BeanSpec<Any?>, Unit> {
  override fun invoke(definition: BeanSpec<Any?>) {
    definition.secondaryTypes += secondaryType
  }

  companion object {
    val generalEventsRegistrar = BindingRegistrar(GeneralEventsHandler::class)

    val headerBuilderRegistrar = BindingRegistrar(HeaderBuilder::class)
  }
}
