package profile

import models.user.UserModel

/** Hands the user's picture, name and e-mail to ProfileScreen's setters (its effect keyed on the model). */
internal fun AgendaFragment(
    model: UserModel,
    imageUrl: (String?) -> Unit,
    name: (String?) -> Unit,
    email: (String?) -> Unit,
) {
    imageUrl(model.img)
    name(model.nome)
    email(model.email)
}
