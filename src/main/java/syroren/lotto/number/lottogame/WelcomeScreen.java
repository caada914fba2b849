package syroren.lotto.number.lottogame;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DialogButtonListener;
import app.listeners.DialogClickHandler;
import app.listeners.MenuClickListener;
import app.listeners.ResolutionCallback;

import appupdate.InAppUpdateManager;
import appupdate.UpdateManagerFactory;

import update.UpdateHolder;

/**
 * Main menu that Splash leads to. Five buttons open the app's screens through MenuClickListener
 * with values 0 to 4, back asks before leaving the app, and an app update is checked when the
 * screen is created and each time it resumes.
 */
public class WelcomeScreen extends AppCompatActivity {
    public UpdateHolder updateHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_screen);

        Button picksButton = (Button) this.findViewById(R.id.menuPicks);
        Button generatorButton = (Button) this.findViewById(R.id.menuGenerator);
        Button luckyNumberButton = (Button) this.findViewById(R.id.menuLuckyNumber);
        Button spinnerButton = (Button) this.findViewById(R.id.menuSpinner);
        Button resultsButton = (Button) this.findViewById(R.id.menuResults);

        picksButton.setOnClickListener(new MenuClickListener(this, 0));
        generatorButton.setOnClickListener(new MenuClickListener(this, 1));
        luckyNumberButton.setOnClickListener(new MenuClickListener(this, 2));
        spinnerButton.setOnClickListener(new MenuClickListener(this, 3));
        resultsButton.setOnClickListener(new MenuClickListener(this, 4));

        // Kind 0 launches the immediate update flow when an update is available.
        InAppUpdateManager manager = new InAppUpdateManager(getApplicationContext(), UpdateManagerFactory.create());
        updateHolder = new UpdateHolder(manager, this);
        manager.requestUpdateInfo(new ResolutionCallback(updateHolder, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Kind 1 offers a restart once an update has been downloaded.
        InAppUpdateManager manager = (InAppUpdateManager) updateHolder.manager;
        manager.requestUpdateInfo(new ResolutionCallback(updateHolder, 1));
    }

    /**
     * Back does not call super: "Yes" closes the app through DialogClickHandler mode 0, "No"
     * dismisses the dialog.
     */
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to exit?");
        builder.setPositiveButton("Yes", new DialogClickHandler(this, 0));
        builder.setNegativeButton("No", new DialogButtonListener(0));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
