/*
 * Singleton animation style for the nav host. Its enter and exit transitions are ModuleInitializer
 * instances built with case 1 and case 2, and each getter returns a fresh instance on every call.
 */
package app.ui;

import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle;

import kotlin.jvm.functions.Function1;

import app.config.ModuleInitializer;

public final class TabStyles extends NavHostAnimatedDestinationStyle {
   public static final TabStyles INSTANCE = new TabStyles();

   @Override
   public final Function1 getEnterTransition() {
      return new ModuleInitializer(1);
   }

   @Override
   public final Function1 getExitTransition() {
      return new ModuleInitializer(2);
   }
}
