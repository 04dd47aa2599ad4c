/*
 * Shows a date-range summary of the write-button counts stored per day through CardPrefManager, as
 * totals, a per-day average and a bar chart. A spinner choice or a manual pick fills the from and
 * to fields, then a click on the retrieve button checks the range and walks each day in it.
 * fetchDataBetweenDates fills the shared counters totCount and numberOfDates and the barLabel
 * list, and displayBarChart reads all three afterwards, so they must run in that order after a
 * reset. The lifetime counter and its number of completed target rounds are set once in onCreate.
 */
package dev.bhakti.jap

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import dev.bhakti.common.CommonVar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SummaryActivity : BaseActivity() {
    private lateinit var dateRangeSpinner: Spinner
    private lateinit var fromDateEditText: EditText
    private lateinit var toDateEditText: EditText
    private lateinit var retrieveDataButton: Button
    private lateinit var fromDateCalendar: Calendar
    private lateinit var toDateCalendar: Calendar
    private lateinit var selectedDateRangeText: TextView
    private lateinit var totalCount: TextView
    private lateinit var avgCount: TextView
    private lateinit var totalCountTarget: TextView
    private lateinit var txtLifeTimeCounterTarget: TextView
    private lateinit var txtLifeTimeCounterTargetLabel: TextView
    private lateinit var totalCountTargetLabel: TextView
    private lateinit var txtLifeTimeCounter: TextView
    private lateinit var backButton: ImageView
    private lateinit var cnsInput: ConstraintLayout
    private lateinit var yourBarChart: BarChart
    /**
     * Running sum of daily counts for the current range; zeroed by onRetrieveDataButtonClick and
     * increased in fetchDataBetweenDates.
     */
    private var totCount = 0
    /**
     * Number of days walked in the current range; stays 0 when a date fails to parse, so the
     * average is then left blank.
     */
    private var numberOfDates = 0
    /**
     * X-axis labels for the chart; index 0 is an empty placeholder so that the label index matches
     * the bar x value, which starts at 1.
     */
    private val barLabel = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_summary)
        selectedDateRangeText = findViewById(R.id.selectedDateRangeText)
        dateRangeSpinner = findViewById(R.id.dateRangeSpinner)
        fromDateCalendar = Calendar.getInstance()
        toDateCalendar = Calendar.getInstance()
        fromDateEditText = findViewById(R.id.fromDateEditText)
        toDateEditText = findViewById(R.id.toDateEditText)
        retrieveDataButton = findViewById(R.id.retrieveDataButton)
        totalCount = findViewById(R.id.totalCount)
        avgCount = findViewById(R.id.avgCount)
        txtLifeTimeCounter = findViewById(R.id.txtLifeTimeCounter)
        backButton = findViewById(R.id.backButton)
        cnsInput = findViewById(R.id.cnsInput)
        yourBarChart = findViewById(R.id.yourBarChart)
        totalCountTarget = findViewById(R.id.totalCountTarget)
        txtLifeTimeCounterTarget = findViewById(R.id.txtLifeTimeCounterTarget)
        txtLifeTimeCounterTargetLabel = findViewById(R.id.txtLifeTimeCounterTargetLabel)
        totalCountTargetLabel = findViewById(R.id.totalCountTargetLabel)
        // Runs before the CardPrefManager reads later in this method.
        CardPrefManager.initTest(this)

        // Initialize the spinner with date options
        val dateOptions = listOf(
            "Today",
            "Yesterday",
            "Last 7 Days",
            "Last 30 Days",
            "Last 90 Days",
            "Last 12 Months",
            "Custom Date Range"
        )

        // Both labels show the selected card's target count with an "x" suffix.
        txtLifeTimeCounterTargetLabel.text = "${CommonVar.selectedJapCard.defaultJapCounter}x"
        totalCountTargetLabel.text = "${CommonVar.selectedJapCard.defaultJapCounter}x"
        val spinnerAdapter =
            ArrayAdapter(
                this,
                android.R.layout.simple_spinner_item,
                dateOptions
            )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dateRangeSpinner.adapter = spinnerAdapter
        dateRangeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The spinner position indexes dateOptions directly, so the when branches must
                // match those strings exactly.
                val selectedOption = dateOptions[position]
                when (selectedOption) {
                    "Today" -> updateSelectedDateText(getTodayDate())
                    "Yesterday" -> updateSelectedDateText(getYesterdayDate())
                    "Last 7 Days" -> updateSelectedDateText(getLastNDays(7))
                    "Last 30 Days" -> updateSelectedDateText(getLastNDays(30))
                    "Last 90 Days" -> updateSelectedDateText(getLastNDays(90))
                    "Last 12 Months" -> updateSelectedDateText(getLast12Months())
                    "Custom Date Range" -> showCustomDatePicker()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }
        // The from field is set to seven days ago. The picker for that field still opens at
        // fromDateCalendar, which this step leaves at today.
        backButton.setOnClickListener { finish() }

        // Set default dates
        setDefaultDates()

        // Set click listeners to show date picker dialog
        fromDateEditText.setOnClickListener { showDatePickerDialog(true) }
        toDateEditText.setOnClickListener { showDatePickerDialog(false) }

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        updateDateEditText(fromDateEditText, calendar)
        retrieveDataButton.setOnClickListener {
            totalCount.text = ""
            avgCount.text = ""
            selectedDateRangeText.text = ""
            // validateDateRange gives 0 for a range of up to 31 days, 1 for a longer range and 2
            // when the from date is after the to date or a date fails to parse.
            var isShow = validateDateRange()
            if (isShow == 0 || isShow == 1) {
                val fromDate = fromDateEditText.text.toString()
                val toDate = toDateEditText.text.toString()
                onRetrieveDataButtonClick(fromDate, toDate,isShow)
            } else {
                Toast.makeText(this, "To Date should be smaller than From date", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // Missing data reads as 0. Rounds use integer division: for example, 250 over a target of
        // 108 shows 2.
        val lifetimeCounter = CardPrefManager.getJapCardDataInt(CommonPrefManager.PREF_KEY_life_time_counter, 0)
        txtLifeTimeCounter.text =lifetimeCounter.toString()
        txtLifeTimeCounterTarget.text = (lifetimeCounter/CommonVar.selectedJapCard.defaultJapCounter).toString()
    }

    private fun setDefaultDates() {
        updateDateEditText(fromDateEditText, fromDateCalendar)
        updateDateEditText(toDateEditText, toDateCalendar)
    }

    private fun showDatePickerDialog(isFromDate: Boolean) {
        // The dialog opens on the shared Calendar for that field and writes the picked day back
        // into it, so the next opening starts on that day.
        val calendar = if (isFromDate) fromDateCalendar else toDateCalendar
        DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                if (isFromDate) {
                    updateDateEditText(fromDateEditText, calendar)
                } else {
                    updateDateEditText(toDateEditText, calendar)
                }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun updateDateEditText(editText: EditText, calendar: Calendar) {
        // Every date in this class uses this dd-MM-yyyy pattern, and the parsing steps rely on it.
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        editText.setText(format.format(calendar.time))
    }

    private fun onRetrieveDataButtonClick(fromDate: String, toDate: String,isShow: Int) {
        // The labels and counters are reset before each fetch because fetchDataBetweenDates only
        // appends to them.
        barLabel.clear()
        barLabel.add("")
        totCount = 0
        numberOfDates = 0
        Log.d("data_date-", "" + isShow)
        // A range longer than 31 days hides the chart and shows only the numbers; a result of 2
        // never reaches this method.
        if (isShow==1) {
            yourBarChart.visibility = View.GONE
        } else if (isShow==0) {
            yourBarChart.visibility = View.VISIBLE
        }
        val dataEntries = fetchDataBetweenDates(fromDate, toDate)
        displayBarChart(dataEntries)
    }

    /**
     * Builds one bar per day from fromDate through toDate inclusive. For example, 01-03-2024 to
     * 03-03-2024 gives bars at x = 1, 2 and 3, with labels "01 Mar", "02 Mar" and "03 Mar" at
     * barLabel indices 1 to 3. Each bar's value is the day's count. On a parse error it returns
     * whatever it has collected, which is an empty list if the error comes first.
     */
    private fun fetchDataBetweenDates(fromDate: String, toDate: String): List<BarEntry> {
        val dataEntries = mutableListOf<BarEntry>()
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        try {
            var startDate = dateFormat.parse(fromDate)
            val endDate = dateFormat.parse(toDate)
            if (startDate != null && endDate != null) {
                val calendar = Calendar.getInstance()
                calendar.time = startDate
                var count = 1
                // Parsed dates fall at midnight and the walk moves a whole day per step, so the
                // loop stops after the day equal to endDate.
                while (calendar.time.after(endDate).not() || calendar.time == endDate) {
                    val currentDate = dateFormat.format(calendar.time)
                    val value = CardPrefManager.getWriteButtonClickCount(this, currentDate)
                    val formattedDate = formatDate(currentDate)
                    barLabel.add(formattedDate)
                    dataEntries.add(BarEntry(count.toFloat(), value.toFloat()))
                    totCount += value
                    numberOfDates++
                    count++
                    calendar.add(Calendar.DAY_OF_MONTH, 1) // Move forward 1 day
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return dataEntries
    }

    /**
     * Uses totCount and numberOfDates from the preceding fetch. For example, 250 writes over 8
     * days with a target of 108 shows a total of 250, 2 rounds and an average of 31, all with
     * integer division.
     */
    private fun displayBarChart(dataEntries: List<BarEntry>) {
        // Calculate total count
        val total = totCount

        // Show the total count and the number of completed target rounds
        totalCount.text= total.toString()
        totalCountTarget.text= (total/CommonVar.selectedJapCard.defaultJapCounter).toString()
        totalCount.visibility = View.VISIBLE
        // Average per day of the range, over every day counted in it.
        if (numberOfDates > 0) avgCount.text = (total / numberOfDates).toString()

        val dataSet = BarDataSet(dataEntries, getString(R.string.write_count_on_that_date))
        val barData = BarData(dataSet)



        // Set axis labels and format
        val xAxis = yourBarChart.xAxis
        // IndexAxisValueFormatter maps each x value to the barLabel entry at that index, so bar 1
        // gets barLabel[1].
        xAxis.valueFormatter = IndexAxisValueFormatter(barLabel)
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        // Adjust granularity to reduce label spacing
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true

        // Allow scrolling
        yourBarChart.setDragXEnabled(true)

        val description = Description()
        description.text = ""
        yourBarChart.data = barData
        // Show only 7 labels at a time
        yourBarChart.setVisibleXRangeMaximum(7f)
        yourBarChart.description = description
        yourBarChart.invalidate()
    }

    /**
     * Works in whole days from the millisecond difference. For example, 01-01 to 01-02 is 31 days
     * and returns 0; "Last 90 Days" gives 90 and returns 1.
     */
    private fun validateDateRange(): Int {
        val fromDateStr = fromDateEditText.text.toString()
        val toDateStr = toDateEditText.text.toString()
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        try {
            val fromDate = dateFormat.parse(fromDateStr)
            val toDate = dateFormat.parse(toDateStr)
            if (fromDate != null && toDate != null) {
                if (fromDate.after(toDate)) {
                    return 2
                } else {
                    val timeDiff = toDate.time - fromDate.time
                    val daysDiff = timeDiff / (1000 * 60 * 60 * 24)
                    return if (daysDiff <= 31) 0 else 1
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 2
    }


    /**
     * Converts "05-03-2024" to "05 Mar" in month-name form for the default locale, and returns an
     * empty string when parsing fails.
     */
    private fun formatDate(inputDate: String): String {
        return try {
            val originalDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val desiredDateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
            val date = originalDateFormat.parse(inputDate)
            date?.let {
                desiredDateFormat.format(it)
            } ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Toggles cnsInput. The preset ranges hide it, and the custom option shows it.
     */
    fun showHideControls(visible: Boolean) {
        if (visible) {
            cnsInput.visibility = View.VISIBLE
        } else {
            cnsInput.visibility = View.GONE
        }
    }

    /**
     * Sets both fields to today, so the range is one day long, and returns that date for the
     * heading.
     */
    private fun getTodayDate(): String {
        showHideControls(false)
        val today = Calendar.getInstance()
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        fromDateEditText.setText(format.format(today.time))
        toDateEditText.setText(format.format(today.time))

        return format.format(today.time)
    }

    private fun getYesterdayDate(): String {
        showHideControls(false)
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DAY_OF_MONTH, -1)
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        fromDateEditText.setText(format.format(yesterday.time))
        toDateEditText.setText(format.format(yesterday.time))
        return format.format(yesterday.time)
    }

    @Throws(ParseException::class)
    fun calculateDaysBetween(startDate: String, endDate: String): Int {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val start = dateFormat.parse(startDate)!!
        val end = dateFormat.parse(endDate)!!
        val startCalendar = Calendar.getInstance()
        startCalendar.time = start
        val endCalendar = Calendar.getInstance()
        endCalendar.time = end
        startCalendar[Calendar.HOUR_OF_DAY] = 0
        startCalendar[Calendar.MINUTE] = 0
        startCalendar[Calendar.SECOND] = 0
        startCalendar[Calendar.MILLISECOND] = 0 // Set time part to 0

        endCalendar[Calendar.HOUR_OF_DAY] = 0
        endCalendar[Calendar.MINUTE] = 0
        endCalendar[Calendar.SECOND] = 0
        endCalendar[Calendar.MILLISECOND] = 0 // Set time part to 0

        val diffInMillis = endCalendar.timeInMillis - startCalendar.timeInMillis
        return (diffInMillis / (1000 * 60 * 60 * 24)).toInt()
    }

    /**
     * The end date is formatted before the subtraction, so the range covers days + 1 calendar
     * days: "Last 7 Days" gives 8 bars, from today minus 7 through today.
     */
    private fun getLastNDays(days: Int): String {
        showHideControls(false)
        val today = Calendar.getInstance()
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        val endDate = format.format(today.time)
        today.add(Calendar.DAY_OF_MONTH, -days)
        val startDate = format.format(today.time)

        fromDateEditText.setText(startDate)
        toDateEditText.setText(endDate)
        return "$startDate - $endDate"
    }

    /**
     * Covers 365 days back from today rather than calendar months; such a range validates as 1, so
     * the chart is hidden.
     */
    private fun getLast12Months(): String {
        showHideControls(false)
        return getLastNDays(365)
    }

    /**
     * getTodayDate hides the controls, so showHideControls(true) must come after it. No retrieval
     * is triggered here; the user presses the button.
     */
    private fun showCustomDatePicker() {
        getTodayDate()
        showHideControls(true)
    }

    /**
     * The click handler clears selectedDateRangeText, so the heading is set only after
     * performClick returns.
     */
    private fun updateSelectedDateText(dateRange: String) {
        retrieveDataButton.performClick()
        selectedDateRangeText.text = "Selected Date : $dateRange"
    }
}
