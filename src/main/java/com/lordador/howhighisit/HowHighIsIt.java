/*
 * Registers a common mod entry point whose initializer does nothing.
 */
package com.lordador.howhighisit;

import net.fabricmc.api.ModInitializer;

public class HowHighIsIt implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
