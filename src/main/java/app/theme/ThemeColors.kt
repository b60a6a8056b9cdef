/*
 * Defines the app's palette as top-level Compose Color constants. Each is built from a 32-bit ARGB
 * literal whose top byte, 0xFF, makes it fully opaque. A few named accent colors come first,
 * followed by seven light ramps and seven dark ramps, all keyed by step numbers. In the light
 * ramps a higher step is darker, while in the dark ramps the same step numbers run the other way.
 * All values are immutable vals, so they share no mutable state and need no order of calls.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Private, so only code inside this file can read it; SMOKE and SNOW have the same restriction,
 * while every other constant here is public.
 */
private val CREAM = Color(0xFFFFF8D9)
/**
 * Each literal reads as 0xAARRGGBB, so AZURE at 0xFF007FFF has alpha 0xFF, red 0x00, green 0x7F
 * and blue 0xFF.
 */
val AZURE = Color(0xFF007FFF)
val AZURE_DARK = Color(0xFF0054CB)
val ORANGE_RED = Color(0xFFFF4D25)
val CRIMSON = Color(0xFFE70036)
val INK = Color(0xFF101921)
val SLATE = Color(0xFF717377)
private val SMOKE = Color(0xFFF3F3F5)
private val SNOW = Color(0xFFF7F7F9)
val WHITE = Color(0xFFFFFFFF)

// Gray ramp, light to dark
val GRAY_50 = Color(0xFFF4F6F9)
/**
 * Each light ramp uses the steps 50, 100 and every further hundred up to 900, ten colors per hue,
 * so the same step name exists in every hue.
 */
val GRAY_100 = Color(0xFFEDEEF1)
val GRAY_200 = Color(0xFFD5D8DD)
val GRAY_300 = Color(0xFFA8ACB2)
val GRAY_400 = Color(0xFF8B8E95)
val GRAY_500 = Color(0xFF6C6E73)
val GRAY_600 = Color(0xFF585A5F)
val GRAY_700 = Color(0xFF4A4C50)
val GRAY_800 = Color(0xFF323437)
/**
 * GRAY_900 and DARK_GRAY_0 hold the same literal, 0xFF1B1C1E, so the darkest light-ramp gray
 * equals the first dark-ramp gray. They are separate vals, so editing one leaves the other
 * unchanged.
 */
val GRAY_900 = Color(0xFF1B1C1E)

// Blue ramp, light to dark
val BLUE_50 = Color(0xFFE2EDFF)
val BLUE_100 = Color(0xFFD4E3FF)
val BLUE_200 = Color(0xFFBDD4FF)
val BLUE_300 = Color(0xFF81B1FF)
val BLUE_400 = Color(0xFF458CFF)
val BLUE_500 = Color(0xFF2578FF)
val BLUE_600 = Color(0xFF0E64EE)
val BLUE_700 = Color(0xFF074AB7)
val BLUE_800 = Color(0xFF00368D)
val BLUE_900 = Color(0xFF002769)

// Green ramp, light to dark
val GREEN_50 = Color(0xFFE1F5EB)
val GREEN_100 = Color(0xFFC9EDDA)
val GREEN_200 = Color(0xFF9EE2BE)
val GREEN_300 = Color(0xFF70D29E)
val GREEN_400 = Color(0xFF3FC87F)
val GREEN_500 = Color(0xFF1BB563)
val GREEN_600 = Color(0xFF05A14E)
val GREEN_700 = Color(0xFF068441)
val GREEN_800 = Color(0xFF086D37)
val GREEN_900 = Color(0xFF08532B)

// Yellow ramp, light to dark
val YELLOW_50 = Color(0xFFFFF0D7)
val YELLOW_100 = Color(0xFFFFE7BD)
val YELLOW_200 = Color(0xFFFFDDA0)
val YELLOW_300 = Color(0xFFFFD281)
val YELLOW_400 = Color(0xFFFFC864)
val YELLOW_500 = Color(0xFFFFBA3F)
val YELLOW_600 = Color(0xFFFFAD1C)
val YELLOW_700 = Color(0xFFF19A00)
val YELLOW_800 = Color(0xFFCD8300)
val YELLOW_900 = Color(0xFFA56900)

// Orange ramp, light to dark
val ORANGE_50 = Color(0xFFFFF1E0)
val ORANGE_100 = Color(0xFFFFE0B9)
val ORANGE_200 = Color(0xFFFFC07C)
val ORANGE_300 = Color(0xFFFFA346)
val ORANGE_400 = Color(0xFFF58E26)
val ORANGE_500 = Color(0xFFE8780B)
val ORANGE_600 = Color(0xFFDA6B00)
val ORANGE_700 = Color(0xFFBE5C00)
val ORANGE_800 = Color(0xFF9A4900)
val ORANGE_900 = Color(0xFF803B00)

// Red ramp, light to dark
val RED_50 = Color(0xFFFFF0F3)
val RED_100 = Color(0xFFFFCED8)
val RED_200 = Color(0xFFFEAEBE)
val RED_300 = Color(0xFFFD889F)
val RED_400 = Color(0xFFFF5C7E)
val RED_500 = Color(0xFFFA315A)
val RED_600 = Color(0xFFEC0736)
val RED_700 = Color(0xFFCB072F)
val RED_800 = Color(0xFFAB0427)
val RED_900 = Color(0xFF85001B)

// Purple ramp, light to dark
val PURPLE_50 = Color(0xFFF6EFFF)
val PURPLE_100 = Color(0xFFE4D0FF)
val PURPLE_200 = Color(0xFFCCAAFB)
val PURPLE_300 = Color(0xFFB180F5)
val PURPLE_400 = Color(0xFF9350F1)
val PURPLE_500 = Color(0xFF7B2AEC)
val PURPLE_600 = Color(0xFF670EE4)
val PURPLE_700 = Color(0xFF5813BB)
val PURPLE_800 = Color(0xFF4705A4)
val PURPLE_900 = Color(0xFF34007E)

// Dark gray ramp, dark to light
val DARK_GRAY_0 = Color(0xFF1B1C1E)
/**
 * Only the dark gray ramp has a step 0 before 50, which gives it eleven colors; every other dark
 * ramp starts at 50.
 */
val DARK_GRAY_50 = Color(0xFF060709)
val DARK_GRAY_100 = Color(0xFF2F3032)
val DARK_GRAY_200 = Color(0xFF3F4144)
val DARK_GRAY_300 = Color(0xFF606265)
val DARK_GRAY_400 = Color(0xFF808287)
val DARK_GRAY_500 = Color(0xFF96999E)
val DARK_GRAY_600 = Color(0xFFB0B3B9)
val DARK_GRAY_700 = Color(0xFFC5C8CE)
val DARK_GRAY_800 = Color(0xFFD7D9DE)
val DARK_GRAY_900 = Color(0xFFE4E5EA)

// Dark blue ramp, dark to light
val DARK_BLUE_50 = Color(0xFF202F47)
/**
 * Dark ramps reuse the light step names but invert lightness. DARK_BLUE_50 at 0xFF202F47 is near
 * black and DARK_BLUE_900 at 0xFFCCD9EF is near white, the reverse of BLUE_50 and BLUE_900.
 */
val DARK_BLUE_100 = Color(0xFF2C456F)
val DARK_BLUE_200 = Color(0xFF33568F)
val DARK_BLUE_300 = Color(0xFF3360A9)
val DARK_BLUE_400 = Color(0xFF4774C0)
val DARK_BLUE_500 = Color(0xFF5585D6)
val DARK_BLUE_600 = Color(0xFF6D9BE7)
val DARK_BLUE_700 = Color(0xFF83AAEB)
val DARK_BLUE_800 = Color(0xFFA6C1ED)
val DARK_BLUE_900 = Color(0xFFCCD9EF)

// Dark green ramp, dark to light
val DARK_GREEN_50 = Color(0xFF263D30)
val DARK_GREEN_100 = Color(0xFF234B31)
val DARK_GREEN_200 = Color(0xFF1A5C31)
val DARK_GREEN_300 = Color(0xFF187036)
val DARK_GREEN_400 = Color(0xFF288749)
val DARK_GREEN_500 = Color(0xFF41AA66)
val DARK_GREEN_600 = Color(0xFF59BC7D)
val DARK_GREEN_700 = Color(0xFF78CA96)
val DARK_GREEN_800 = Color(0xFFA2DAB6)
val DARK_GREEN_900 = Color(0xFFC5EDD4)

// Dark yellow ramp, dark to light
val DARK_YELLOW_50 = Color(0xFF423D33)
val DARK_YELLOW_100 = Color(0xFF5B523E)
val DARK_YELLOW_200 = Color(0xFF897B61)
val DARK_YELLOW_300 = Color(0xFFAA9367)
val DARK_YELLOW_400 = Color(0xFFCBAA6B)
val DARK_YELLOW_500 = Color(0xFFE8BD6D)
val DARK_YELLOW_600 = Color(0xFFF9CC77)
val DARK_YELLOW_700 = Color(0xFFFFD78A)
val DARK_YELLOW_800 = Color(0xFFFEE3B0)
val DARK_YELLOW_900 = Color(0xFFFFECCB)

// Dark orange ramp, dark to light
val DARK_ORANGE_50 = Color(0xFF49352C)
val DARK_ORANGE_100 = Color(0xFF5A4336)
val DARK_ORANGE_200 = Color(0xFF805B47)
val DARK_ORANGE_300 = Color(0xFF986749)
val DARK_ORANGE_400 = Color(0xFFB67445)
val DARK_ORANGE_500 = Color(0xFFD88543)
val DARK_ORANGE_600 = Color(0xFFF2964D)
val DARK_ORANGE_700 = Color(0xFFFCAA69)
val DARK_ORANGE_800 = Color(0xFFFFC394)
val DARK_ORANGE_900 = Color(0xFFFFD9BB)

// Dark red ramp, dark to light
val DARK_RED_50 = Color(0xFF3F2A2E)
val DARK_RED_100 = Color(0xFF63303B)
val DARK_RED_200 = Color(0xFF892B3E)
val DARK_RED_300 = Color(0xFFB0213E)
val DARK_RED_400 = Color(0xFFCD1137)
/**
 * DARK_RED_500 repeats RED_600's literal 0xFFEC0736, so one red sits in both red ramps under
 * different step numbers.
 */
val DARK_RED_500 = Color(0xFFEC0736)
val DARK_RED_600 = Color(0xFFF92D56)
val DARK_RED_700 = Color(0xFFFA5D7F)
val DARK_RED_800 = Color(0xFFFC849D)
val DARK_RED_900 = Color(0xFFFCB8C6)

// Dark purple ramp, dark to light
val DARK_PURPLE_50 = Color(0xFF2D2438)
val DARK_PURPLE_100 = Color(0xFF3E3052)
val DARK_PURPLE_200 = Color(0xFF513C70)
val DARK_PURPLE_300 = Color(0xFF604685)
val DARK_PURPLE_400 = Color(0xFF754FAB)
val DARK_PURPLE_500 = Color(0xFF8A59D0)
val DARK_PURPLE_600 = Color(0xFFA471ED)
val DARK_PURPLE_700 = Color(0xFFAF82EF)
val DARK_PURPLE_800 = Color(0xFFC3A2F1)
/**
 * Step 900 is the lightest dark purple, 0xFFD8C2F6, while PURPLE_900 at the same step is the
 * darkest light purple, 0xFF34007E.
 */
val DARK_PURPLE_900 = Color(0xFFD8C2F6)
