package app.ui;

import modules.ModuleProvider;

import app.config.ModuleInitializer;

public final class TabStyles extends ModuleProvider {
   public static final TabStyles INSTANCE = new TabStyles();

   @Override
   public final ModuleInitializer firstModule() {
      // Each call builds a new ModuleInitializer; first uses 1 and second uses 2.
      return new ModuleInitializer(1);
   }

   @Override
   public final ModuleInitializer secondModule() {
      return new ModuleInitializer(2);
   }
}
