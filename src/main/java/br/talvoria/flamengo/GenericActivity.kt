/*
 * Hosts one fragment named by the "fragment_class" intent extra. A name containing
 * "GamesDialogFragment" opens a GamesDialogFragment bottom sheet built from the "type" and "v"
 * extras. Any other name loads the container layout, creates the class by reflection and commits
 * it into the container. For MainWebFragment, MatchesFragment and GamesFragment the no-arg
 * instance serves only as a type check, and an instance built from the extras may replace it. Any
 * reflection or cast failure is logged and closes the activity, and onDestroy installs a fresh
 * BaseFragment as the fragment factory.
 */
package br.talvoria.flamengo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.ui2.GamesDialogFragment
import app.callbacks.BaseFragment
import app.callbacks.FinishOnBadgeFragmentCallback
import fragments.GamesFragment
import fragments.AgendaFragment as MatchesFragment
import logging.Logger2
import app.webview.MainWebFragment

@StabilityInferred(parameters = 0)
class GenericActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentClassName = intent.getStringExtra("fragment_class")

        // The name is matched as a substring, so any class name containing it takes this branch.
        // No layout is set here; the bottom sheet is the only content.
        if (fragmentClassName != null && fragmentClassName.contains("GamesDialogFragment")) {
            // An absent "type" falls back to "quiz", and an absent "v" becomes -1.
            val type = intent.getStringExtra("type") ?: "quiz"
            val v = intent.getIntExtra("v", -1)

            GamesDialogFragment(this, type, v)
                .p(supportFragmentManager, "GameBottomSheet")
            // With recursive false, the callback sees only fragments of this manager, not of child
            // fragment managers.
            supportFragmentManager.registerFragmentLifecycleCallbacks(FinishOnBadgeFragmentCallback(this), false)

        } else {
            setContentView(R.layout.view_container)

            // A null class name leaves an empty container on screen and the activity open.
            if (fragmentClassName != null) {
                try {
                    val fragmentClass = Class.forName(fragmentClassName)
                    // The no-arg constructor always runs first, even when a constructor taking
                    // extras replaces the instance below. A class that is not a Fragment throws
                    // ClassCastException, which the catch handles.
                    var fragment = fragmentClass.getDeclaredConstructor().newInstance() as Fragment

                    when {
                        fragment is MainWebFragment -> {
                            if (intent.hasExtra("v")) {
                                val v = intent.getIntExtra("v", -1)
                                // Integer.TYPE is primitive int, so the class must declare a
                                // constructor taking a single Int.
                                fragment = fragmentClass.getDeclaredConstructor(Integer.TYPE)
                                    .newInstance(v) as Fragment
                            }
                        }
                        fragment is MatchesFragment -> {
                            if (intent.hasExtra("v")) {
                                val v = intent.getIntExtra("v", -1)
                                // The first argument is always 1 and the second is the extra; with
                                // "v" = 5 this calls the (Int, Int) constructor with (1, 5).
                                fragment = fragmentClass
                                    .getDeclaredConstructor(Integer.TYPE, Integer.TYPE)
                                    .newInstance(1, v) as Fragment
                            }
                        }
                        fragment is GamesFragment -> {
                            if (intent.hasExtra("type")) {
                                if (intent.hasExtra("v")) {
                                    val v = intent.getIntExtra("v", -1)
                                    fragment = fragmentClass.getDeclaredConstructor(
                                        String::class.java,
                                        Integer.TYPE
                                    ).newInstance(intent.getStringExtra("type"), v) as Fragment
                                } else {
                                    fragment = fragmentClass.getDeclaredConstructor(
                                        String::class.java
                                    ).newInstance(intent.getStringExtra("type")) as Fragment
                                }
                            } else {
                                // A GamesFragment without "type" closes the screen; the return
                                // skips the commit below.
                                finish()
                                return
                            }
                        }
                    }

                    supportFragmentManager.commit {
                        replace(R.id.containerLayout, fragment, null)
                    }
                } catch (e: Exception) {
                    Logger2.logError()
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.fragmentFactory = BaseFragment()
    }
}
