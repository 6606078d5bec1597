/*
 * Base for pay backends: parse fills pays from an asset, and subclasses implement action, which
 * takes an action code and an ICall. exit does nothing unless a subclass overrides it.
 */
package com.game.main;

import android.content.Context;

import com.zl.properties.ICall;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public abstract class IPay {

	/** Pay points by action code, read from assets/pays.txt: code,price in fen,name,desc */
	protected Map<Integer, PayEntity> pays = new HashMap<>();

	public void parse(Context context) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("pays.txt"), "UTF-8"))) {
			String line;
			while ((line = in.readLine()) != null) {
				// The limit of 4 keeps commas inside the description, so "1,600,Gold,100 gold,
				// bonus" gives code 1, 600 fen and the description "100 gold, bonus". Shorter
				// lines are skipped, a bad number throws, and a repeated code overwrites the
				// earlier one.
				String[] f = line.split(",", 4);
				if (f.length == 4) {
					pays.put(Integer.parseInt(f[0]), new PayEntity(Integer.parseInt(f[1]), f[2], f[3]));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public abstract void init();

	public void exit(ExitListener listener) {
	}

	public abstract void action(int actionCode, ICall call);

	public abstract String getPayCode(int code);

	public abstract int getPayType();

	public abstract void onDestroy();

	public interface ExitListener {
	}
}
