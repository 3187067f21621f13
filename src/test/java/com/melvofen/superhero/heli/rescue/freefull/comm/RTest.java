/*
 * Robolectric tests that check the generated resource class against the packaged resources:
 * manifest label, icons and theme, that each non-styleable id maps back to its type and field
 * name, which themes set fullscreen or translucent flags, and that the ad styleable reads supplied
 * attributes.
 */
package com.melvofen.superhero.heli.rescue.freefull.comm;

import static org.junit.Assert.*;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void manifest() {
		var info = app.getApplicationInfo();
		assertEquals(R.class.getPackageName(), info.packageName);
		assertEquals("Program", info.loadLabel(app.getPackageManager()));
		assertEquals(R.mipmap.app_icon, info.icon);
		assertEquals(R.style.UnityThemeSelector, info.theme);
		assertEquals(R.mipmap.app_icon_round, info.roundIconRes);
	}

	@Test
	public void idsResolve() throws Exception {
		var res = app.getResources();
		for (var type : R.class.getClasses()) {
			// Styleable fields hold attribute arrays and indexes rather than resource ids, so they
			// are skipped.
			if (type == R.styleable.class) continue;
			for (var f : type.getFields()) {
				int id = f.getInt(null);
				// Entry names keep dots where field names use underscores, e.g.
				// UnityThemeSelector.Translucent versus UnityThemeSelector_Translucent.
				assertEquals(type.getSimpleName() + "/" + f.getName(), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
			}
		}
	}

	@Test
	public void themes() {
		int[] ids = {R.style.BaseUnityTheme, R.style.UnityThemeSelector, R.style.UnityThemeSelector_Translucent, R.style.Theme_IAPTheme};
		for (int i = 0; i < ids.length; i++) {
			var theme = app.getResources().newTheme();
			theme.applyStyle(ids[i], true);
			var a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowFullscreen, android.R.attr.windowIsTranslucent});
			// Indexes 0 to 2 must be fullscreen; only index 2 is translucent, and the IAP theme
			// sets neither.
			assertEquals(i < 3, a.getBoolean(0, false));
			assertEquals(i == 2, a.getBoolean(1, false));
		}
	}

	@Test
	public void adsAttrs() {
		var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
		assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
		// adSizes was not supplied, so it reads null.
		assertNull(a.getString(R.styleable.AdsAttrs_adSizes));
		assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
	}
}
