/*
 * Routes home-screen callbacks back into the host fragment and the start menu. launchNotifications
 * opens the notification list inside GenericActivity through the host's result launcher. When that
 * activity finishes, onActivityResult hands any returned intent to the start menu's handleIntent.
 * Page selections reach the view model only while host.hasMore is true.
 */
package fragments;

import home.HomePresenter;

import adapter.HomeAdapter$Listener;
import adapter.HomeAdapter$OnPage;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import br.talvoria.flamengo.GenericActivity;
import br.talvoria.flamengo.NotificationFragment;
import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.StartMenuActivity;

public final class HomeFragmentCallbacks implements ActivityResultCallback, HomePresenter, HomeAdapter$Listener {

   public final HomeFragment host;

   public HomeFragmentCallbacks(HomeFragment host) {
      this.host = host;
   }

   @Override
   public void launchNotifications() {
      HomeFragment home = host;
      Intent intent = new Intent(home.requireActivity(), GenericActivity.class).putExtra("fragment_class", NotificationFragment.class.getName());
      home.getResultLauncher().launch(intent);
   }

   @Override
   public void onActivityResult(Object result) {
      ActivityResult data = (ActivityResult) result;
      StartMenuActivity activity = MainActivity.startMenu;
      Intent resultIntent = data.getData();
      // Results without a data intent are dropped rather than passed on.
      if (resultIntent != null) {
         activity.handleIntent(resultIntent);
      }
   }

   @Override
   public void onPageSelected(int position) {
      if (host.hasMore) {
         host.homeviewmodel.selectPage(position);
      }
   }
}
