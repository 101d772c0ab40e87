package fragments

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import br.talvoria.flamengo.SejaPremiumActivity

/**
 * Base of the screens that can offer a paid functionality. The offer names the product and its
 * key; it is shown with its title and message, and accepting it opens the premium screen, where
 * the purchase itself is made.
 */
open class BaseActivity : AppCompatActivity() {

    fun requestFunctionalityPurchase(productId: String, key: String, title: String, message: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                startActivity(Intent(this, SejaPremiumActivity::class.java)
                    .putExtra("productId", productId)
                    .putExtra("key", key))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
