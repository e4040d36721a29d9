/*
 * Runs the memo text editor. onCreate shows the stored memo, reads the stored size and wires the
 * style, size, colour, align and input controls to NoteTextClickListener, which tells them apart
 * by number. It then loads a native ad unless a purchase flag is set. The size and input panels
 * are opened and closed by toggle methods that keep a boolean in step with the panel's visibility
 * and swap the button icon. Opening a panel wires its controls at that moment, and applyFontSize
 * fills the size slider and label from the stored memo size.
 */
package com.caldato.picture.always.display.edge.light.notifty.nextAppActivities;

import app.settings.BlockerPrefs;

import app.ads.NoteClickListener;

import app.jalnetor.ui.BrightnessSeekListener;
import app.jalnetor.ui.NoteTextClickListener;

import app.locale.LocaleContextWrapper;

import lifecycle.ClickHandler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.internal.ads.x7;
import com.caldato.picture.always.display.edge.light.notifty.R;

public class NoteTextActivity extends Activity {
    public TextView titleText;
    public SeekBar fontSizeBar;
    /**
     * Starts at 30 but is replaced in onCreate by the stored memo size.
     */
    public int fontSize = 30;
    /**
     * True only while the size panel is visible. toggleSizePanel flips it together with the
     * panel's visibility.
     */
    public boolean sizePanelOpen = false;
    public boolean inputPanelOpen = false;
    public RelativeLayout sizePanel;
    public RelativeLayout alignPanel;
    public RelativeLayout colorPanel;
    public RelativeLayout backgroundPanel;
    public RelativeLayout inputPanel;
    public int fontStep;
    public Button styleButton;
    public Button sizePanelButton;
    public Button inputPanelButton;
    public TextView hintText;
    public TextView sizeValueText;
    public BlockerPrefs prefs;

    /**
     * Rewires the size controls only once a memo has been written. While the stored text still
     * equals the placeholder "write memo text", a tap does nothing.
     */
    public void LinearMemoSize(View v) {
        String memoText;
        prefs.getClass();
        memoText = BlockerPrefs.getMemoText();
        if (!memoText.equals("write memo text")) {
            applyFontSize();
        }
    }

    /**
     * Opening the panel also calls applyFontSize, so the slider shows the stored size each time.
     * Closing it hides the panel but leaves its listeners attached.
     */
    public final void toggleSizePanel() {
        if (sizePanelOpen) {
            sizePanel.setVisibility(View.GONE);
            sizePanelButton.setBackgroundResource(R.drawable.down_menu);
            sizePanelOpen = false;
        } else {
            sizePanel.setVisibility(View.VISIBLE);
            sizePanelButton.setBackgroundResource(R.drawable.nn3);
            sizePanelOpen = true;
            applyFontSize();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    /**
     * Paste and save listeners are attached each time the panel opens, replacing the earlier ones.
     * ClickHandler code 2 receives the EditText it works on, and NoteTextClickListener code 6
     * handles the second button.
     */
    public final void toggleInputPanel() {
        if (inputPanelOpen) {
            inputPanel.setVisibility(View.GONE);
            inputPanelButton.setBackgroundResource(R.drawable.down_menu);
            inputPanelOpen = false;
        } else {
            inputPanel.setVisibility(View.VISIBLE);
            inputPanelButton.setBackgroundResource(R.drawable.nn3);
            inputPanelOpen = true;
            EditText memoInput = (EditText) findViewById(R.id.editText08);
            Button pasteBtn = (Button) findViewById(R.id.button08);
            Button inputSaveBtn = (Button) findViewById(R.id.button09);
            pasteBtn.setOnClickListener(new ClickHandler(this, memoInput, 2));
            inputSaveBtn.setOnClickListener(new NoteTextClickListener(this, 6));
        }
    }

    /**
     * The slider runs from 0 to 100 and moves by one per key press. The label shows the stored
     * value followed by " %", so a stored 30 reads "30 %". Codes 7 and 0 tell the decrease and
     * increase buttons apart, and BrightnessSeekListener code 1 handles drags.
     */
    public final void applyFontSize() {
        Button increaseBtn = (Button) findViewById(R.id.button02);
        Button decreaseBtn = (Button) findViewById(R.id.button01);
        fontSizeBar = (SeekBar) findViewById(R.id.seekBar018);
        fontSizeBar.setMax(100);
        prefs.getClass();
        fontSizeBar.setProgress(BlockerPrefs.getMemoSize());
        sizeValueText = (TextView) findViewById(R.id.textView064);
        prefs.getClass();
        sizeValueText.setText(String.valueOf(BlockerPrefs.getMemoSize() + " %"));
        fontSizeBar.setKeyProgressIncrement(1);
        fontSizeBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this, 1));
        decreaseBtn.setOnClickListener(new NoteTextClickListener(this, 7));
        increaseBtn.setOnClickListener(new NoteTextClickListener(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, otherwise the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_memo_text);
        titleText = (TextView) findViewById(R.id.textView090);
        hintText = (TextView) findViewById(R.id.textView072);
        prefs = new BlockerPrefs(this);
        titleText.setText(BlockerPrefs.getMemoText());
        styleButton = (Button) findViewById(R.id.button03);
        sizePanelButton = (Button) findViewById(R.id.button04);
        sizePanel = (RelativeLayout) findViewById(R.id.relativeLayout014);
        alignPanel = findViewById(R.id.relativeLayout010);
        colorPanel = findViewById(R.id.relativeLayout015);
        backgroundPanel = findViewById(R.id.relativeLayout012);
        inputPanelButton = findViewById(R.id.button05);
        inputPanel = findViewById(R.id.relativeLayout016);
        prefs.getClass();
        fontSize = BlockerPrefs.getMemoSize();
        prefs.getClass();
        // The style button shows a tick when getMemoId is true and the bold icon when it is false.
        if (BlockerPrefs.getMemoId()) {
            styleButton.setBackgroundResource(R.drawable.tick_g);
        } else {
            styleButton.setBackgroundResource(R.drawable.bold_icon);
        }
        hintText.setText(getString(R.string.WriteMemo));
        styleButton.setOnClickListener(new NoteTextClickListener(this, 1));
        // The background panel is made visible on every open, while the size and input panels
        // start closed.
        backgroundPanel.setVisibility(View.VISIBLE);
        colorPanel.setOnClickListener(new NoteTextClickListener(this, 2));
        sizePanelButton.setOnClickListener(new NoteTextClickListener(this, 3));
        alignPanel.setOnClickListener(new NoteTextClickListener(this, 4));
        inputPanelButton.setOnClickListener(new NoteTextClickListener(this, 5));
        prefs.getClass();
        boolean adsRemoved = BlockerPrefs.isPurchasedGlade();
        if (!adsRemoved) {
            x7 ad = new x7(28, 0);
            FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
            // The native ad loader is stored in the holder's loader field, so the listener can reach
            // it when it places the ad in the container.
            ad.loader = new MaxNativeAdLoader(getString(R.string.applovin_native_appid), this);
            ((MaxNativeAdLoader) ad.loader).setNativeAdListener(new NoteClickListener(ad, adContainer));
            ((MaxNativeAdLoader) ad.loader).loadAd();
        }
    }
}
