/*
 * Robolectric tests of the unit converter screens. Each case opens a new home screen, taps a tile
 * and starts the tool activity it launched. It then picks a unit in the spinner, types the input
 * and reads the result rows as a title-to-value map. The renminbi capitals are also checked
 * directly through UnitConverter.rmbCapital.
 */
package com.evraria

import com.evraria.module_main.activity.MainHomeActivity
import com.evraria.module_main.activity.MainHomeToolActivity
import com.evraria.module_main.databinding.ItemB1Element01Binding
import com.evraria.module_main.utils.UnitConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private fun home() = Robolectric.buildActivity(MainHomeActivity::class.java).setup().get()

    /** Taps tile index, enters input in the unit at position unit and reads the result rows. */
    private fun convert(index: Int, unit: Int, input: String): Map<String, String> {
        home().binding.rvTools.rows()[index].performClick()
        val tool = openNext<MainHomeToolActivity>().get().binding
        tool.spUnit.setSelection(unit)
        tool.etInput.setText(input)
        // A single looper pass, since the condition is true after the first idle.
        idleUntil { true }
        return tool.rvResult.rows().map { ItemB1Element01Binding.bind(it) }
            .associate { it.tvTitle.text.toString() to it.tvMessage.text.toString() }
    }

    @Test
    fun tileOpensItsTool() {
        val tiles = home().binding.rvTools.rows()
        // Thirteen tiles. The tests below use tile 0 for length, 4 for temperature, 11 for data
        // size and 12 for capitals.
        assertEquals(13, tiles.size)
        tiles[4].performClick()
        assertEquals("温度单位转换", openNext<MainHomeToolActivity>().get().binding.tvTitle.text.toString())
    }

    @Test
    fun convertsEveryUnitOfTheKind() {
        val length = convert(0, 0, "1")
        assertEquals("1000", length["米"])
        // 1 km in miles is 1000 / 1609.344 = 0.62137119224, shown to ten decimals.
        assertEquals("0.6213711922", length["英里"])
        assertEquals(mapOf("摄氏度" to "100", "华氏度" to "212", "开尔文" to "373.15"), convert(4, 0, "100"))
        // 1 of unit 4 gives 1024 MB, so adjacent data units step by 1024.
        assertEquals("1024", convert(11, 4, "1")["MB"])
    }

    @Test
    fun emptyOrBadInputClearsTheResults() {
        // Both empty input and text that is not a number leave no result rows.
        assertEquals(emptyMap<String, String>(), convert(0, 0, ""))
        assertEquals(emptyMap<String, String>(), convert(12, 0, "abc"))
    }

    @Test
    fun amountInChineseCapitals() {
        assertEquals(mapOf("人民币大写" to "壹仟贰佰叁拾肆元伍角陆分"), convert(12, 0, "1234.56"))
        assertEquals("壹佰元整", UnitConverter.rmbCapital("100"))
        // A run of zeros between groups becomes one 零, as 10005 and 100000001.05 show. A whole
        // amount ends in 元整, and a negative amount gives null.
        assertEquals("壹万零伍元整", UnitConverter.rmbCapital("10005"))
        assertEquals("伍角", UnitConverter.rmbCapital("0.5"))
        assertEquals("壹亿零壹元零伍分", UnitConverter.rmbCapital("100000001.05"))
        assertEquals("壹拾伍万元整", UnitConverter.rmbCapital("150000"))
        assertNull(UnitConverter.rmbCapital("-1"))
    }
}
