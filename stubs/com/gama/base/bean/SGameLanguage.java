// Stand-in for the publisher SDK's game language: only the language this channel asks for.
package com.gama.base.bean;

public enum SGameLanguage {
	zh_TW
}
