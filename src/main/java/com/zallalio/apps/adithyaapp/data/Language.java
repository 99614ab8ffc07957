/*
 * Languages the app can display; in Menus, HINDI gets button text without bold.
 */
package com.zallalio.apps.adithyaapp.data;

public enum Language {
	KANNADA,
	ENGLISH,
	HINDI,
	MALAYALAM
}
