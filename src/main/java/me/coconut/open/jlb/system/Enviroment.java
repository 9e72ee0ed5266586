package me.coconut.open.jlb.system;

/**
 * The running program's environment: the application's name and section, and the operating system.
 */
public class Enviroment {

    public static class application {
        private static String name;
        private static String section;

        /**
         * These setters are instance methods that write static fields, so every instance shares
         * one name and one section.
         */
        public void setName(String name) { application.name = name; }

        public void setSection(String section) { application.section = section; }

        /**
         * Null until a setter runs.
         */
        public static String getName() { return name; }

        public static String getSection() { return section; }
    }

    public static class system {
        public static String getOS() { return System.getProperty("os.name"); }
    }
}
